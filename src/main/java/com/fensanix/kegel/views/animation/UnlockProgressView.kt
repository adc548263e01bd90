/*
 * Shows unlock progress as a bar plus a step counter, and fades a lock icon when the last step is
 * reached. Call initProgress first to sync both views. Each increaseProgress animates the bar
 * through one step of 100 units and reports progress through the optional callback. When the bar's
 * animation ends, the counter advances by one. When the counter finishes, the end action runs.
 */
package com.fensanix.kegel.views.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.fensanix.kegel.databinding.ViewUnlockProgressBinding
import com.fensanix.kegel.extensions.KegelValueAnimator

class UnlockProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Until these are set, the optional calls skip them and nothing is reported.
     */
    private var onProgressChangedAction: ((Float, Float) -> Unit)? = null
    private var onAnimationEndAction: (() -> Unit)? = null

    private val binding = ViewUnlockProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private var currentProgress = 0
    private var maxProgress = 0

    /**
     * This is in milliseconds. It is used both for one bar step and for the lock icon fade.
     */
    private var animationDuration = 500L

    fun onProgressChanged(action: (Float, Float) -> Unit) {
        onProgressChangedAction = action
    }

    fun onAnimationEnd(action: () -> Unit) {
        onAnimationEndAction = action
    }

    fun setAnimationDuration(value: Long) {
        animationDuration = value
    }

    fun initProgress(startProgress: Int, maxProgress: Int) {
        currentProgress = startProgress
        this.maxProgress = maxProgress

        // The bar works in hundredths of a step for smooth animation
        binding.unlockExerciseProgress.initProgress(startProgress, maxProgress)
        binding.unlockExerciseProgressBar.max = maxProgress * 100
        binding.unlockExerciseProgressBar.progress = startProgress * 100
    }

    fun increaseProgress() {
        // The animation starts from the old value. currentProgress is raised at once, so the next
        // call starts from the new step.
        animateProgress(currentProgress, currentProgress + 1)
        currentProgress++
    }


    private fun animateProgress(start: Int, end: Int) {
        KegelValueAnimator.get(start * 100f, end * 100f, animationDuration).run {
            addUpdateListener {
                val value = (it.animatedValue as Float).toInt()
                binding.unlockExerciseProgressBar.progress = value
                // The first argument is the fraction of end, not of maxProgress. The second is the
                // estimated milliseconds left, linear in the units remaining. For example, with
                // end 3 and value 250, this gives 250/300 ≈ 0.83 and 500 * 50 / 100 = 250.
                onProgressChangedAction?.invoke(
                    value.toFloat() / (end * 100F),
                    animationDuration * ((end * 100F - value) / 100)
                )
            }
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animatePlusOne()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // The lock fade starts together with the final bar animation, not after it.
        if (end == maxProgress) {
            animateUnlock()
        }
    }

    private fun animateUnlock() {
        binding.unlockExerciseLockIconIV.animate()
            .setDuration(animationDuration)
            .alpha(0f)
            .start()
    }


    private fun animatePlusOne() {
        binding.unlockExerciseProgress.run {
            // The end action is handed to the counter before its step starts, so it is registered
            // when that step completes.
            this.doOnAnimationEnd {
                onAnimationEndAction?.invoke()
            }
            this.increaseProgress()
        }
    }
}
