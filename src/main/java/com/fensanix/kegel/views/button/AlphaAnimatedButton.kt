/*
 * Cross-fades the button's background and text colors between a fixed enabled palette and a fixed
 * disabled palette, and only then changes the real enabled state. The two public calls choose a
 * direction, `startAnimation` runs a background animator and a text animator side by side in an
 * `AnimatorSet`, and only the background animator carries the listener that calls
 * `super.setEnabled`. During the 500 ms fade the button keeps its previous enabled state. The four
 * colors are read once, when the view is constructed.
 */
package com.fensanix.kegel.views.button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import com.fensanix.kegel.R
import com.google.android.material.button.MaterialButton

/**
 * Both animators use the same duration, so the background and text fades finish together.
 */
private const val DURATION = 500L

class AlphaAnimatedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Resolved once at construction, so later theme or resource changes do not reach an existing
     * button.
     */
    private val enabledBgColor: Int = resources.getColor(R.color.orange_red, null)
    private val disabledBgColor: Int = resources.getColor(R.color.gray, null)
    private val enabledTextColor: Int = resources.getColor(R.color.white, null)
    private val disabledTextColor: Int = resources.getColor(R.color.white_40, null)

    fun setEnabledWithAnimation() {
        // The fade always starts from the disabled palette, whatever colors are showing. A call
        // made during an opposite fade makes the colors jump back to that start.
        startEnableAnimation(onEndCallBack = { super.setEnabled(true) })
    }

    fun setDisabledWithAnimation() {
        startDisableAnimation(onEndCallBack = { super.setEnabled(false) })
    }

    private fun startEnableAnimation(onEndCallBack: () -> Unit) {
        startAnimation(
            bgColorFrom = disabledBgColor,
            bgColorTo = enabledBgColor,
            textColorFrom = disabledTextColor,
            textColorTo = enabledTextColor,
            onEndCallBack = onEndCallBack
        )
    }

    private fun startDisableAnimation(onEndCallBack: () -> Unit) {
        startAnimation(
            bgColorFrom = enabledBgColor,
            bgColorTo = disabledBgColor,
            textColorFrom = enabledTextColor,
            textColorTo = disabledTextColor,
            onEndCallBack = onEndCallBack
        )
    }

    private fun startAnimation(
        bgColorFrom: Int,
        bgColorTo: Int,
        textColorFrom: Int,
        textColorTo: Int,
        onEndCallBack: () -> Unit,
    ) {
        // Each call builds a new set and does not cancel earlier ones. Overlapping calls run side
        // by side, and each one's end callback applies its own state when it finishes.
        val set = AnimatorSet()
        val colorAnimator = getColorAnimator(bgColorFrom, bgColorTo, onEndCallBack)
        val textAnimator = getTextAnimator(textColorFrom, textColorTo)
        set.play(colorAnimator).with(textAnimator).with(textAnimator)
        set.start()
    }

    private fun getColorAnimator(
        bgColorFrom: Int,
        bgColorTo: Int,
        onEndCallBack: () -> Unit
    ): ValueAnimator {
        val colorAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            bgColorFrom,
            bgColorTo
        ).apply {
            // With the default factor, `AccelerateInterpolator` maps elapsed fraction t to t², so
            // halfway through (250 ms) the color is only 25% of the way to its target.
            interpolator = AccelerateInterpolator()
            duration = DURATION
            addUpdateListener {
                // `ArgbEvaluator` blends each ARGB channel separately, so alpha changes along with
                // the color.
                setBackgroundColor(animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    return
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls `onAnimationEnd` after a cancel, so the enabled state is
                    // still applied if the fade is cut short.
                    onEndCallBack()
                }

                override fun onAnimationCancel(animation: Animator) {
                    return
                }

                override fun onAnimationRepeat(animation: Animator) {
                    return
                }
            })
        }
        return colorAnimator
    }

    private fun getTextAnimator(
        textColorFrom: Int,
        textColorTo: Int
    ): ValueAnimator {
        val textAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            textColorFrom,
            textColorTo
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = DURATION
            addUpdateListener {
                setTextColor(animatedValue as Int)
            }
        }
        return textAnimator
    }
}
