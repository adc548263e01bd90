/*
 * Draws a single row of segmented progress bars in a GridLayout, one segment per step, and tracks
 * which segment is current and how full it is. prepare builds the segments and must run before the
 * other calls; each segment's width comes from the view's current width and its ConstraintLayout
 * margins. Every index or progress change goes through setCurrentProgress, which calls
 * updateProgress. That method shows segments before the index as full and those after it as empty,
 * and animates the current one to currentProgress on a 0–999 scale. Several advancing methods fill
 * the current segment at once and move the index on the main thread 600 ms later.
 */
package com.fensanix.kegel.views

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.GridLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.setRadiusOutlineProvider
import com.google.android.material.progressindicator.LinearProgressIndicator

class PracticeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), PracticeProgress {
    /**
     * Index of the segment being filled. It can reach count after the last segment completes; then
     * no child matches it in updateProgress, and all are drawn full.
     */
    var currentIndex = 0
        private set
    /**
     * Number of segments, set only by prepare.
     */
    private var count = 0
    /**
     * Value for the current segment on the children's 0..999 scale, where 999 means full.
     */
    private var currentProgress = 0
    private var finishedUpdatingCallBack: () -> Unit = {}

    private fun setCurrentProgress(value: Int) {
        currentProgress = value
        updateProgress()
    }

    override fun prepare(count: Int) {
        this.count = count
        currentIndex = 0
        this.setCurrentProgress(0)
        setupViews()
    }

    /**
     * Fills the current segment now and moves to the next, empty one 600 ms later. The count check
     * keeps this method from starting an advance once the index has reached count.
     */
    override fun increaseIndex() {
        if (count > currentIndex) {
            viewHandler.postDelayed({

                currentIndex += 1
                this.setCurrentProgress(0)
            }, 600)
            // Runs before the delayed step, so the fill animation starts at once and the reset
            // comes after it.
            this.setCurrentProgress(999)
        }
    }

    override fun setIndex(index: Int) {
        currentIndex = index
        setCurrentProgress(0)

    }

    /**
     * Works like increaseIndex, but endAnimation runs after the index has advanced; when every
     * segment is already done, endAnimation runs at once.
     */
    override fun increaseProgressOfLastIndex(endAnimation: () -> Unit) {
        if (count > currentIndex) {

            viewHandler.postDelayed({
                currentIndex += 1
                // Assigned only inside the delayed step, so endAnimation runs from updateProgress
                // once the index has advanced, and cleared after it, so it runs only this once.
                finishedUpdatingCallBack = endAnimation
                this.setCurrentProgress(0)
                finishedUpdatingCallBack = {}
            }, 600)

            this.setCurrentProgress(999)
        } else {
            endAnimation()
        }
    }

    override fun decreaseIndex() {
        if (currentIndex > 0) {
            currentIndex -= 1
            this.setCurrentProgress(0)
        }

    }

    /**
     * Moves back one segment but keeps currentProgress and does not redraw; the change shows on
     * the next setCurrentProgress call.
     */
    override fun decreaseIndexSaveProgress() {
        if (currentIndex > 0) {
            currentIndex -= 1

        }

    }

    /**
     * With an empty current segment this defers to increaseIndex. Otherwise it does the same
     * fill-then-advance, but without the count check, so currentIndex can rise above count.
     */
    override fun smartIncrease() {
        if (currentProgress == 0) {
            increaseIndex()
        } else {
            viewHandler.postDelayed({
                currentIndex += 1
                this.setCurrentProgress(0)
            }, 600)

            this.setCurrentProgress(999)
        }
    }

    override fun setProgress(progress: Int) {
        setCurrentProgress(progress)
    }

    /**
     * Steps in thirds, 0 → 333 → 666 → 999, and any value of 999 or more wraps to 0.
     */
    override fun increaseProgress() {
        if (currentProgress < 999) {
            setCurrentProgress(currentProgress + 333)
        } else
            setCurrentProgress(0)
    }

    override fun increaseProgress(amountSteps: Int) {
        if (currentProgress < 999) {
            // Uses integer division. With amountSteps 4 each step is 249, so four steps reach 996
            // and a fifth lands on 1245, which the bar shows as full. An amountSteps of 0 throws
            // ArithmeticException.
            setCurrentProgress(currentProgress + (999 / amountSteps))
        } else
            setCurrentProgress(0)
    }

    override fun decreaseProgress() {
        // Any value at or below 333 wraps to 999; for example 666 → 333, then 333 → 999.
        if (currentProgress > 333) {
            setCurrentProgress(currentProgress - 333)
        } else
            setCurrentProgress(999)
    }

    override fun decreaseProgress(amountSteps: Int) {
        // With amountSteps 3 the step is 333, so 666 → 333. At 333 the value stays, because 333 is
        // not above the step, and unlike decreaseProgress nothing wraps.
        if (currentProgress > (999 / amountSteps)) {
            setCurrentProgress(currentProgress - (999 / amountSteps))
        }
    }

    /**
     * When the index can step back, progress is first reset to 0; the check below then sees 0 and
     * sets 999, leaving the previous segment full. At index 0 only the current progress drops by
     * one step, or jumps to 999 when it is at or below the step.
     */
    override fun decreaseIndex(amountSteps: Int) {
        if (currentIndex > 0) {
            currentIndex -= 1
            this.setCurrentProgress(0)
        }
        if (currentProgress > (999 / amountSteps)) {
            setCurrentProgress(currentProgress - (999 / amountSteps))
        } else
            setCurrentProgress(999)


    }


    override fun clearProgress() {
        setCurrentProgress(0)

    }


    /**
     * rowCount 1 keeps every segment on one row. Children go in at position 0, but all are alike,
     * so their order does not matter.
     */
    private fun setupViews() {
        removeAllViews()
        requestLayout()
        rowCount = 1

        for (i in 1..count) {
            createProgressView().run {
                addView(this, 0)
            }

        }


    }

    private fun updateProgress() {
        for (i in 0 until childCount) {
            if (i < currentIndex) {
                (getChildAt(i) as ProgressBar).progress = 999
            } else if (i == currentIndex) {
                (getChildAt(currentIndex) as LinearProgressIndicator).run {
                    // Animates from the bar's shown value, not from the stored one, so a change
                    // made mid-animation continues from where the bar is.
                    ValueAnimator.ofInt(progress, currentProgress).apply {
                        duration = 200

                        addUpdateListener {
                            progress = it.animatedValue as Int
                        }

                        start()
                    }
                }
            } else {
                (getChildAt(i) as ProgressBar).progress = 0
            }

        }

        // Empty except inside increaseProgressOfLastIndex's delayed step, so endAnimation runs once.
        finishedUpdatingCallBack()
    }


    private fun createProgressView(): LinearProgressIndicator {
        // Casts this view's own layoutParams, so the view must sit in a ConstraintLayout; any
        // other parent throws ClassCastException here.
        val endMargin = (layoutParams as ConstraintLayout.LayoutParams).marginEnd
        val startMargin = (layoutParams as ConstraintLayout.LayoutParams).marginStart
        return LinearProgressIndicator(context).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                // Splits the width, less the parent margins and the gaps between segments. For
                // example, width 1000, count 5, margin 10 and 20 on each side gives (1000 - 4*5 -
                // 40) / 5 = 188. Width is 0 before the first layout pass, and the column weight of
                // 1 also stretches segments.
                width =
                    ((this@PracticeProgressView.width.toFloat() - (count - 1) * (margin / 2) - endMargin - startMargin) / count).toInt()
                height = LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(UNDEFINED, 1f)
                setMargins((margin / 2).toInt(), 0, (margin / 2).toInt(), 0)


            }
            interpolator = LinearInterpolator()
            setIndicatorColor(context.getColor(R.color.slate_grey))
            setTrackColor(context.getColor(R.color.dark_two))
            setTrackThickness(progressHeight.toInt())
            setTrackCornerRadius(0)
            // max 999 matches the scale that currentProgress uses.
            max = 999
            setRadiusOutlineProvider((progressHeight.toInt() / 2).toFloat())
        }
    }

    /**
     * Delayed steps post to the main looper, so they run on the UI thread whichever thread
     * scheduled them.
     */
    private val viewHandler = Handler(Looper.getMainLooper())
    private val progressHeight = resources.getDimension(R.dimen.practice_progress_height)
    private val margin = resources.getDimension(R.dimen.story_progress_margin_between)
}
