/*
 * Shows one progress bar per exercise in a row and animates them as ProgressState events arrive.
 * An Initial state rebuilds the bars through prepare, fills every bar before the current index and
 * animates the current one. Update, Increase, Decrease and Finish then animate the bars that
 * already exist. Any index without a bar is ignored silently, so nothing visible happens until
 * prepare or an Initial state has created the bars. Finish runs the complete listener once its bar
 * animation ends.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.fensanix.kegel.databinding.ItemFitnessWorkoutProgressBinding
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ProgressState
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Every bar animation in this view lasts this long.
 */
private const val PROGRESS_ANIM_DURATION_MS = 300L
/**
 * Lowest value the index-based paths animate to, and the value a newly current bar starts at after
 * Increase.
 */
private const val INITIAL_PROGRESS = 2
private const val MAX_PROGRESS = 100

class FitnessWorkoutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Called only from the Finish branch, after that bar's animation ends.
     */
    private var onCompleteListener: (() -> Unit)? = null

    fun prepare(count: Int, currentIndex: Int) {
        setupViews(count, currentIndex)
    }

    fun updateProgress(progressState: ProgressState) {
        when (progressState) {
            is ProgressState.Update -> {
                updateProgress(progressState.exerciseIndex, progressState.exerciseProgress)
            }

            is ProgressState.Decrease -> decreaseIndex(
                newIndex = progressState.exerciseIndex,
                progress = progressState.exerciseProgress,
            )

            is ProgressState.Increase -> increaseIndex(
                newIndex = progressState.exerciseIndex,
            )

            is ProgressState.Finish -> {
                updateProgress(progressState.exerciseIndex, progressState.exerciseProgress) {
                    onCompleteListener?.invoke()
                }
            }

            is ProgressState.Initial -> {
                prepare(progressState.exerciseCount, progressState.exerciseIndex)

                // exerciseCount must be at least 1, because coerceIn throws on the empty range
                // 0..-1. For example, index 7 with 4 exercises becomes 3.
                val currentIndex = progressState.exerciseIndex.coerceIn(0, progressState.exerciseCount - 1)
                val currentIndicator = getIndicator(currentIndex)
                currentIndicator?.let {
                    // A null or non-positive value falls back to 2, so null gives 2, 0 gives 2 and
                    // 40 gives 40. A value of 1 passes takeIf and goes straight to the animation
                    // without calculateNewProgress, so it stays 1.
                    val newProgress = progressState.exerciseProgress?.takeIf { it > 0 } ?: INITIAL_PROGRESS
                    updateProgress(currentIndicator, newProgress)
                }
            }
            is ProgressState.NoChanges -> Unit
        }
    }

    fun setOnCompleteListener(listener: () -> Unit) {
        this.onCompleteListener = listener
    }

    /**
     * Removes the old bars first so that repeated calls don't stack rows. With count 4 and
     * currentIndex 2, bars 0 and 1 start at 100 and bars 2 and 3 keep the layout's default value.
     */
    private fun setupViews(viewCount: Int, currentIndex: Int) {
        removeAllViews()

        repeat(viewCount) { index ->
            val inflater = LayoutInflater.from(context)
            val binding = ItemFitnessWorkoutProgressBinding.inflate(inflater, this, false)
            val indicator = binding.root

            if (currentIndex > index) {
                indicator.progress = MAX_PROGRESS
            }

            addView(indicator)
        }
    }

    /**
     * Does nothing if index has no bar. Values below 2 are raised to 2 before animating.
     */
    private fun updateProgress(index: Int, progress: Int, onProgressUpdated: (() -> Unit)? = null) {
        val view = getIndicator(index) ?: return
        updateProgress(view, calculateNewProgress(progress), onProgressUpdated)
    }

    /**
     * Stepping back sets the bar after newIndex to 0 at once, without animation, then animates the
     * new current bar. For newIndex 1, bar 2 drops to 0 and bar 1 animates to the given progress.
     */
    private fun decreaseIndex(newIndex: Int, progress: Int) {
        val prev = getIndicator(newIndex + 1) ?: return
        val curr = getIndicator(newIndex) ?: return

        prev.progress = 0
        updateProgress(curr, calculateNewProgress(progress))
    }

    /**
     * Stepping forward fills the previous bar to 100, and the new bar jumps to 2 only when that
     * animation ends. With newIndex 0 the lookup at -1 returns null, so nothing happens.
     */
    private fun increaseIndex(newIndex: Int) {
        val prev = getIndicator(newIndex - 1) ?: return
        val curr = getIndicator(newIndex) ?: return

        updateProgress(prev, MAX_PROGRESS) { curr.progress = INITIAL_PROGRESS }
    }

    /**
     * The cast relies on every child being a LinearProgressIndicator, as added by setupViews.
     */
    private fun getIndicator(index: Int): LinearProgressIndicator? {
        return if (index in 0 until childCount) {
            getChildAt(index) as LinearProgressIndicator
        } else {
            null
        }
    }

    private fun updateProgress(
        indicator: LinearProgressIndicator,
        value: Int,
        doOnEnd: (() -> Unit)? = null,
    ) {
        // Starts from the bar's current value, so a call during a running animation starts from
        // wherever the bar is at that moment.
        val animator = ValueAnimator.ofInt(indicator.progress, value).apply {
            duration = PROGRESS_ANIM_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Int
                indicator.progress = progress
            }
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}

                    // Android also calls onAnimationEnd after a cancel, so doOnEnd runs in that
                    // case too.
                    override fun onAnimationEnd(p0: Animator) {
                        doOnEnd?.invoke()
                    }

                    override fun onAnimationCancel(p0: Animator) {}

                    override fun onAnimationRepeat(p0: Animator) {}
                },
            )
        }
        animator.start()
    }

    /**
     * Raises only the lower end: 0 gives 2, 1 gives 2, 55 gives 55 and 150 stays 150.
     */
    private fun calculateNewProgress(progress: Int): Int {
        return if (progress < INITIAL_PROGRESS) INITIAL_PROGRESS else progress
    }
}
