/*
 * A button that doubles as a download progress indicator. Callers pass percentages to
 * startProgress, which animates the bar from its current value and switches the button to a
 * disabled, dark loading look. When an animation aiming at 100 ends, the button restores its start
 * look, drops the animator and runs endLoadingCallback. setInitialState cancels any running
 * animation and resets the look.
 */
package com.fensanix.kegel.feature.fitness.main.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewFitnessMainLoadingButtonBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import kotlin.math.roundToInt

/**
 * Measured in percent, while the bar itself counts tenths of a percent.
 */
private const val MAX_PROGRESS = 100
/**
 * Milliseconds per percentage point still to animate while the target is below 100. The next
 * constant is the faster rate used for the final step.
 */
private const val PROGRESS_STEP_DURATION_MS = 30L
private const val PROGRESS_STEP_END_DURATION_MS = 10L

class FitnessMainLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private val binding = ViewFitnessMainLoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    var endLoadingCallback: (() -> Unit)? = null

    init {
        radius = resources.getDimension(R.dimen.radius28)
        elevation = 0f
        foreground = ResourcesCompat.getDrawable(resources, R.drawable.ripple_rounded_28, context.theme)
        // Matches the idle look that toggleButtonState(false) restores.
        setCardBackgroundColor(resources.getColor(R.color.red_orange, context.theme))
    }

    fun startProgress(progress: Int) {
        //Starting loading from zero percent
        if (progress == 0) {
            // Zero only switches to the loading look and creates no animator, and the bar keeps
            // its current value.
            toggleButtonState(true)
            return
        }

        // The progress bar works in tenths of a percent
        val startValue = binding.fitnessMainLoadingButtonProgress.progress
        // Integer division truncates tenths. For example, with the bar at 255 and a target of 40:
        // (40 − 25) × 30 = 450 ms to animate from 255 to 400. With the bar at 900 and a target of
        // 100: 10 × 10 = 100 ms.
        val delay =
            (progress - startValue / 10) * if (progress < MAX_PROGRESS) PROGRESS_STEP_DURATION_MS
            else PROGRESS_STEP_END_DURATION_MS
        // Only the newest target animates. cancel also calls the old listener's onAnimationEnd,
        // which acts only if the old target was 100 or more.
        animator?.cancel()
        animator = KegelValueAnimator.get(
            startValue.toFloat(),
            progress * 10f,
            delay
        ).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The animator runs in floats, so values are rounded to whole tenths before they
                // are shown.
                val value = (it.animatedValue as Float).roundToInt()
                updateProgress(value)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    // This runs again on every call. It also resets the percentage text to 0 until
                    // the first update arrives.
                    toggleButtonState(true)
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // Intermediate targets leave the button loading and disabled. Only a target of
                    // 100 or more finishes it.
                    if (progress >= MAX_PROGRESS) {
                        toggleButtonState(false)
                        animator = null
                        endLoadingCallback?.invoke()
                    }
                }
            })
            start()
        }
    }

    fun setInitialState() {
        animator?.cancel()
        toggleButtonState(false)
    }

    private fun updateProgress(value: Int) {
        binding.fitnessMainLoadingButtonProgress.progress = value
        // For example, 457 tenths are shown as 45 through integer division.
        binding.fitnessMainPercentageText.text =
            resources.getString(R.string.percentage_arg, value / 10)
    }

    private fun toggleButtonState(isLoading: Boolean) {
        // Disabling the button while loading blocks clicks on it.
        isEnabled = !isLoading
        binding.fitnessMainPercentageText.isVisible = isLoading
        if (isLoading) {
            setCardBackgroundColor(
                resources.getColor(R.color.dark_three, context.theme)
            )
            binding.fitnessMainLoadingButtonText.text = resources.getString(R.string.loading)
            binding.fitnessMainPercentageText.text =
                resources.getString(R.string.percentage_arg, 0)
        } else {
            // Resetting here means a later startProgress animates from zero again.
            binding.fitnessMainLoadingButtonProgress.progress = 0
            setCardBackgroundColor(
                resources.getColor(R.color.red_orange, context.theme)
            )
            binding.fitnessMainLoadingButtonText.text = resources.getString(R.string.start)
        }
    }
}
