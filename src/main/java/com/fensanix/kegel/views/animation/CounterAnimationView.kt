/*
 * Shows a progress counter as current/max text and, on each animated change, runs a short effect
 * on the plusOne view above it. The effect raises plusOne by the counter's measured height over
 * 500 ms. During the first 250 ms it fades in, and during the last 250 ms it fades out; the
 * counter text is refreshed when the fade-in ends. onMeasure gives the counter margins equal to
 * its own height, which leaves room for that rise. When the whole effect ends, plusOne is hidden
 * and reset, and the single callback set by doOnAnimationEnd is invoked.
 */
package com.fensanix.kegel.views.animation

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewCounterAnimationViewBinding
import com.fensanix.kegel.extensions.toDp

@SuppressLint("ResourceAsColor")
class CounterAnimationView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCounterAnimationViewBinding =
        ViewCounterAnimationViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val plusOne by lazy { binding.plusOne }
    private val counter by lazy { binding.counter }
    
    private var maxProgress = 0
    private var currentProgress = 0

    private var endAction: (() -> Unit)? = null

    /**
     * A new set is built on each read; its end listener writes the new counter text, so an
     * animated update shows the new number only about 250 ms after it starts.
     */
    private val startAlphaAnimation: AnimatorSet
        get() {
            return AnimatorSet().apply {
                duration = ALPHA_ANIMATION_DURATION
                play(ObjectAnimator.ofFloat(plusOne, ConstraintLayout.ALPHA, 0f, 1f))
                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = updateCounter()
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                })
            }
        }
    
    private val endAlphaAnimation: AnimatorSet
        get() {
            return AnimatorSet().apply {
                duration = ALPHA_ANIMATION_DURATION
                // The 250 ms delay makes the fade-out follow the fade-in within the 500 ms run.
                startDelay = ALPHA_ANIMATION_DURATION
                play(ObjectAnimator.ofFloat(plusOne, ConstraintLayout.ALPHA, 1f, 0f))
            }
        }

    private val translationAnimation: AnimatorSet
        get() {
            return AnimatorSet().apply {
                duration = ALL_ANIMATION_DURATION
                // Reads the counter's measured height when the animation is built, so before the
                // first measure the rise is 0.
                play(ObjectAnimator.ofFloat(plusOne, TRANSLATION_Y, 0f, -counter.measuredHeight.toFloat()))
            }
        }

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.CounterAnimationView, 0, 0)
        try {
            val textSize = typed.getDimensionPixelSize(
                R.styleable.CounterAnimationView_counterTextSize,
                context.toDp(DEFAULT_TEXT_SIZE)
            )
            counter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            // plusOne is 3 px smaller than the counter, and only the counter gets the text colour.
            plusOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat() - 3)
            
            val textColor = typed.getColor(
                R.styleable.CounterAnimationView_counterTextColor,
                typed.resources.getColor(R.color.white, context.theme)
            )
            counter.setTextColor(textColor)

            // Both values default to 0; init does not write the counter text, so it stays as
            // inflated until initProgress, updateProgress or an animation sets it.
            maxProgress = typed.getInt(R.styleable.CounterAnimationView_counterMaxProgress, 0)
            currentProgress = typed.getInt(R.styleable.CounterAnimationView_counterCurrentProgress, 0)
            
        } finally {
            typed.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val params = counter.layoutParams as ConstraintLayout.LayoutParams
        // Top and bottom margins equal to the counter's height leave space for plusOne to travel
        // up by that height.
        params.setMargins(0, counter.measuredHeight, 0, counter.measuredHeight)
        counter.layoutParams = params
    }

    /**
     * Only one action is kept: a later call replaces the earlier one, and the kept action runs at
     * the end of every animation.
     */
    fun doOnAnimationEnd(action: () -> Unit) {
        endAction = action
    }

    fun initProgress(current: Int, max: Int) {
        currentProgress = current
        maxProgress = max
        updateCounter()
    }

    /**
     * max defaults to the current maxProgress; with withAnimation false, the text changes at once
     * with no plusOne effect.
     */
    fun updateProgress(current: Int, max: Int = maxProgress, withAnimation: Boolean = true) {
        currentProgress = current
        maxProgress = max
        if (withAnimation) startAnimation() else updateCounter()
    }

    fun increaseProgress() {
        currentProgress++
        startAnimation()
    }

    private fun startAnimation() {
        // Resetting before the start makes a repeated call begin from the lower, invisible
        // position.
        plusOne.translationY = 0f
        plusOne.alpha = 0f
        
        val set = AnimatorSet().apply {
            // Setting the interpolator on the outer set applies it to all three child animations.
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(translationAnimation, startAlphaAnimation, endAlphaAnimation)
        }
        set.doOnStart { plusOne.visibility = View.VISIBLE }
        set.doOnEnd {
            plusOne.visibility = View.GONE
            plusOne.translationY = 0f
            plusOne.alpha = 0f
            endAction?.invoke()
        }
        set.start()
    }
    
    private fun updateCounter() {
        counter.text = "$currentProgress/$maxProgress"
    }

    companion object {
        private const val DEFAULT_TEXT_SIZE = 13
        private const val ALL_ANIMATION_DURATION = 500L
        private const val ALPHA_ANIMATION_DURATION = ALL_ANIMATION_DURATION / 2
    }

}
