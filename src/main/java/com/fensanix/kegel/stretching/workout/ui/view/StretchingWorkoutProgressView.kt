/*
 * Shows workout progress as one LinearProgressIndicator per exercise, added as children of this
 * LinearLayout, so a child index equals an exercise index. updateProgress turns each ProgressState
 * into animated bar changes. Initial builds the bars. Increase fills the previous bar and then
 * starts the new one. Decrease clears the following bar. Update and Finish animate the current
 * bar, and Finish then calls the listener stored by setOnCompleteListener. Initial has to be
 * handled before other states, or getIndicator finds no child.
 */
package com.fensanix.kegel.stretching.workout.ui.view

import android.content.Context
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import com.fensanix.kegel.databinding.ItemStretchingWorkoutProgressBinding
import com.fensanix.kegel.stretching.workout.presentation.model.ProgressState
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Used as a lower bound, so the current exercise's bar never animates below 2 of 100 and always
 * shows a sliver.
 */
private const val INITIAL_PROGRESS = 2
private const val MAX_PROGRESS = 100
private const val PROGRESS_ANIM_DURATION_MS = 300L

/**
 * Layout that contains its state and handles its transitions.
 */
class StretchingWorkoutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onCompleteListener: (() -> Unit)? = null

    /**
     * Appends bars without removing existing children, so a second call adds a second set.
     */
    fun prepare(count: Int, currentIndex: Int) {
        setupViews(count, currentIndex)
    }

    fun updateProgress(progressState: ProgressState) {
        when (progressState) {

            is ProgressState.Initial -> {
                // A stored progress of 0 or less becomes INITIAL_PROGRESS. For example, 0 gives 2,
                // while 40 stays 40.
                prepare(progressState.exerciseCount, progressState.exerciseIndex)
                updateProgress(
                    getIndicator(progressState.exerciseIndex),
                    progressState.exerciseProgress.takeIf { it > 0 }
                        ?: INITIAL_PROGRESS
                )
            }

            is ProgressState.Increase -> increaseIndex(progressState.exerciseIndex)

            is ProgressState.Decrease -> {
                decreaseIndex(
                    progressState.exerciseIndex,
                    progressState.exerciseProgress
                )
            }

            is ProgressState.Update ->
                updateProgress(progressState.exerciseIndex, progressState.exerciseProgress)

            is ProgressState.Finish ->
                updateProgress(progressState.exerciseIndex, progressState.exerciseProgress) {
                    // Runs only after the final 300 ms animation ends, through doOnEnd.
                    onCompleteListener?.invoke()
                }

            is ProgressState.NoChanges -> Unit

        }
    }

    fun setOnCompleteListener(listener: () -> Unit) {
        onCompleteListener = listener
    }

    private fun setupViews(viewCount: Int, currentIndex: Int) {
        repeat(viewCount) { index ->
            ItemStretchingWorkoutProgressBinding.inflate(LayoutInflater.from(context), this, false).root
                .apply {
                    // Bars of earlier exercises start full. For example, count 4 and index 2 give
                    // bars 0 and 1 at 100, while bars 2 and 3 keep the layout's value.
                    if (currentIndex > index) {
                        setProgress(MAX_PROGRESS)
                    }
                    addView(this)
                }
        }
    }

    private fun updateProgress(
        index: Int,
        progress: Int,
        onProgressUpdated: (() -> Unit)? = null
    ) {
        updateProgress(
            indicator = getIndicator(index),
            value = calculateNewProgress(progress),
            onProgressUpdated = onProgressUpdated
        )
    }

    private fun decreaseIndex(newIndex: Int, progress: Int) {
        // Going back from exercise 3 to exercise 2 clears bar 3 at once, then animates bar 2 to
        // the given progress, which is at least 2.
        val nextIndicator = getIndicator(newIndex + 1)
        val currentIndicator = getIndicator(newIndex)
        nextIndicator.progress = 0
        updateProgress(
            indicator = currentIndicator,
            value = calculateNewProgress(progress)
        )
    }

    private fun increaseIndex(newIndex: Int) {
        val previousIndicator = getIndicator(newIndex - 1)
        val currentIndicator = getIndicator(newIndex)
        // Bar newIndex - 1 animates to full. Only when that animation ends does the new bar jump
        // to 2, so newIndex must be at least 1.
        updateProgress(
            indicator = previousIndicator,
            value = MAX_PROGRESS,
            onProgressUpdated = {
                currentIndicator.progress = INITIAL_PROGRESS
            }
        )
    }

    private fun getIndicator(index: Int) = getChildAt(index) as LinearProgressIndicator

    private fun updateProgress(
        indicator: LinearProgressIndicator,
        value: Int,
        onProgressUpdated: (() -> Unit)? = null
    ) {
        // Starts from the bar's current value, so the animation continues from wherever the bar
        // stands.
        ValueAnimator.ofInt(indicator.progress, value).apply {
            duration = PROGRESS_ANIM_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                indicator.setProgress(it.animatedValue as Int)
            }
            doOnEnd { onProgressUpdated?.invoke() }
            start()
        }
    }

    /**
     * Clamps from below only. For example, 1 becomes 2, while 50 stays 50.
     */
    private fun calculateNewProgress(progress: Int) =
        if (progress < INITIAL_PROGRESS) INITIAL_PROGRESS else progress
}
