/*
 * Sets the colors and fill of a bound CircleProgress for each of four training stages, either at
 * once or with a delayed fill animation. Callers bind a view, then pass each new stage to one of
 * the process methods, which store it and redraw. With no view bound, nothing is drawn. Animated
 * fills report their start, per-frame progress and end to the optional listener, and unbind clears
 * that listener along with the view.
 */
package com.fensanix.kegel.framework.managers

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import com.fensanix.kegel.R
import com.fensanix.kegel.views.CircleProgress

/**
 * This value is both the delay before a fill and the length of the fill, so a fill ends about one
 * second after it is requested. It also sets the length of the color fade.
 */
private const val FILL_ANIMATION_DURATION_MS = 500L

class KegelTrainingProgressManager {

    /**
     * Binding alone does not redraw, so a stored stage shows only after the next process call.
     */
    private var currentProgress: KegelTrainingProgress = KegelTrainingProgress.EMPTY_PROGRESS
    private var progressView: CircleProgress? = null

    /**
     * The listener is read each time a callback fires, so clearing it mid-animation silences later
     * callbacks.
     */
    var kegelTrainingProgressAnimationListener: KegelTrainingProgressAnimationListener? = null

    init {
        invalidateProgressView()
    }

    fun bind(circleProgress: CircleProgress) {
        this.progressView = circleProgress
    }

    fun unbind() {
        this.progressView = null
        kegelTrainingProgressAnimationListener = null
    }

    fun processProgress(progress: KegelTrainingProgress) {
        currentProgress = progress
        this.invalidateProgressView()
    }

    /**
     * The colors matter only for SECOND_COMPLETED and only when both are non-null. They are color
     * values for ArgbEvaluator, not resource ids.
     */
    fun processProgressWithAnimation(progress: KegelTrainingProgress,
                                     startColor: Int? = null,
                                     endColor: Int? = null) {
        currentProgress = progress
        invalidateProgressView(true, startColor, endColor)
    }

    private fun invalidateProgressView(isAnimated: Boolean = false,
                                       startColor: Int? = null,
                                       endCololor: Int? = null) {
        progressView?.let { view ->
            when (currentProgress) {
                KegelTrainingProgress.EMPTY_PROGRESS -> {
                    view.setBackgroundProgressColor(R.color.slate_grey)
                    view.setForegroundProgressColor(R.color.orange_red)
                    view.setProgress(0)
                }

                KegelTrainingProgress.FIRS_COMPLETED -> {
                    view.setBackgroundProgressColor(R.color.slate_grey)
                    view.setForegroundProgressColor(R.color.orange_red)
                    if (isAnimated) {
                        fillWithAnimation(0, 50)
                    } else {
                        view.setProgress(50)
                    }
                }

                // When animated, this branch keeps both colors unless a fade is given, and it
                // snaps to 50 so the fill covers only the second half. When not animated, it only
                // swaps the foreground to green.
                KegelTrainingProgress.SECOND_COMPLETED -> {
                    if (isAnimated) {
                        view.setProgress(50)
                        fillWithAnimation(50, 100, startColor, endCololor)
                    } else {
                        view.setForegroundProgressColor(R.color.green)
                        view.setProgress(100)
                    }
                }

                KegelTrainingProgress.THIRD_COMPLETED -> {
                    view.setBackgroundProgressColor(R.color.dark_green)
                    view.setForegroundProgressColor(R.color.green)
                    if (isAnimated) {
                        fillWithAnimation(1, 100)
                    } else {
                        view.setProgress(100)
                    }
                }
            }
        }
    }

    private fun fillWithAnimation(startProgress: Int,
                                  progress: Int,
                                  startColor: Int? = null,
                                  endColor: Int? = null) {
        // An unbound manager starts nothing, so no listener callbacks fire.
        val view = progressView ?: return
        ValueAnimator.ofInt(startProgress, progress).apply {
            startDelay = FILL_ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            duration = FILL_ANIMATION_DURATION_MS
            addUpdateListener {
                doOnUpdate(it, view, progress)
            }
            // Animator also calls onAnimationEnd after a cancel, so the listener hears an end in
            // that case too.
            addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            kegelTrainingProgressAnimationListener?.onAnimationEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    }
            )
            addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            doOnStart(view, startColor, endColor)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    }
            )
        }.start()
    }

    /**
     * The fraction is taken against the target, not the animated range. In a 0→50 fill the value
     * 25 gives 0.5 and 250 ms, while a 50→100 fill begins at 0.5 rather than zero.
     */
    private fun doOnUpdate(
            animator: ValueAnimator,
            view: CircleProgress,
            progress: Int
    ) {
        val animatedValue = animator.animatedValue as Int
        view.setProgress(animatedValue)
        kegelTrainingProgressAnimationListener?.run {
            onProgressChanged(
                    animatedValue.toFloat() / progress,
                    FILL_ANIMATION_DURATION_MS * (animatedValue.toFloat() / progress)
            )
        }
    }

    /**
     * The listener hears the start even when no fade is requested. The fade runs as long as the
     * fill but on an accelerating curve, so the color changes slowly at first.
     */
    private fun doOnStart(view: CircleProgress, startColor: Int?, endColor: Int?) {
        kegelTrainingProgressAnimationListener?.onAnimationStart()
        if (startColor == null || endColor == null) return
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            interpolator = AccelerateInterpolator()
            duration = FILL_ANIMATION_DURATION_MS
            addUpdateListener {
                val animatedColor = it.animatedValue as Int
                // This setter takes a blended color value, unlike the resource ids passed to the
                // setters above.
                view.setForegroundProgressCalculatedColor(animatedColor)
            }
        }
        colorAnimator.start()
    }
}
