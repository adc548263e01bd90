/*
 * Card button that animates an inner progress bar toward successive percentage targets and shows a
 * loading look while it does. Each startProgress call cancels the running animator and animates
 * from the bar's current value, and only an uncancelled run to 100 or more resets the button and
 * invokes endLoadingCallback. setInitialState cancels any run and restores the idle look.
 */
package com.fensanix.kegel.stretching.main.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.cardview.widget.CardView
import androidx.core.animation.addListener
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewStretchingMainLoadingButtonBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import kotlin.math.roundToInt

private const val MAX_PROGRESS = 100

private const val PROGRESS_STEP_DURATION_MS = 30L
private const val PROGRESS_STEP_END_DURATION_MS = 10L

class MainStretchingLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ViewStretchingMainLoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    private var animator: ValueAnimator? = null

    var endLoadingCallback: (() -> Unit)? = null

    init {
        radius = resources.getDimension(R.dimen.radius28)
        elevation = 0f
        foreground = ResourcesCompat.getDrawable(resources, R.drawable.ripple_rounded_28, context.theme)
        setCardBackgroundColor(resources.getColor(R.color.red_orange,context.theme))
    }

    fun startProgress(progress: Int) {
        // Zero switches to the loading look without animating.
        if (progress == 0) {
            toggleButtonState(true)
            return
        }

        // The progress bar works in tenths of a percent
        val currentProgress = binding.loadingButtonProgress.progress
        // Division binds before subtraction, so the bar's tenths become whole percent: with the
        // bar at 250 and a target of 40, this gives 15 steps, or 450 ms.
        val stepCount = progress - currentProgress / 10
        val duration = if (progress < MAX_PROGRESS) {
            PROGRESS_STEP_DURATION_MS * stepCount
        } else {
            // The final run is faster: going from 400 to a target of 100 gives 60 steps at 10 ms
            // each, or 600 ms.
            PROGRESS_STEP_END_DURATION_MS * stepCount
        }

        // Cancelling the previous run fires its onCancel, so its onEnd skips the completion path.
        animator?.cancel()

        animator = KegelValueAnimator.get(
            currentProgress.toFloat(), progress.toFloat() * 10, duration
        ).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { updateProgress((it.animatedValue as Float).roundToInt()) }
            addListener(onStart = { toggleButtonState(true) })
            // Each animator gets its own flag, which its listeners capture.
            var cancelled = false
            // Completion runs once the bar reaches the final target. A cancelled run also ends,
            // but it does nothing here.
            addListener(onEnd = {
                if (progress >= MAX_PROGRESS && !cancelled) {
                    toggleButtonState(false)
                    animator = null
                    endLoadingCallback?.invoke()
                }
            }, onCancel = { cancelled = true })
            start()
        }
    }

    fun setInitialState() {
        animator?.cancel()
        toggleButtonState(false)
    }

    private fun updateProgress(progress: Int) {
        binding.loadingButtonProgress.progress = progress
        // The label shows whole percent, so 455 tenths reads as 45.
        binding.percentageText.text = resources.getString(R.string.percentage_arg, progress / 10)
    }

    private fun toggleButtonState(isLoading: Boolean) {
        binding.apply {
            // Inside binding.apply this resolves to the card itself, which blocks clicks while
            // loading.
            isEnabled = !isLoading

            percentageText.isVisible = isLoading

            if (isLoading) {
                setCardBackgroundColor(resources.getColor(R.color.dark_three, context.theme))
                loadingButtonText.text = resources.getString(R.string.loading)
                percentageText.text = resources.getString(R.string.percentage_arg, 0)
            } else {
                // Emptying the bar makes the next startProgress count its steps from zero.
                loadingButtonProgress.progress = 0
                setCardBackgroundColor(resources.getColor(R.color.red_orange, context.theme))
                loadingButtonText.text = resources.getString(R.string.start_stretching)
            }
        }
    }
}
