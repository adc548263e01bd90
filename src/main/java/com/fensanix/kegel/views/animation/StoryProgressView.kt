/*
 * A segmented story progress bar: a one-row GridLayout holding one LinearProgressIndicator per
 * segment, each on a 0 to 1000 scale. Call prepare first, which resets the state and rebuilds the
 * indicators. Index and progress updates only store values, and the currentProgress setter then
 * repaints every segment, so segments before the current index are full, the current one shows its
 * progress and later ones are empty.
 */
package com.fensanix.kegel.views.animation

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.setRadiusOutlineProvider
import com.google.android.material.progressindicator.LinearProgressIndicator

open class StoryProgressView @JvmOverloads constructor(
    _context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(_context, attrs, defStyleAttr), StoryProgress {

    protected var count = 0
    protected var currentIndex = 0
    /**
     * Assigning this repaints all segments, so updateIndex alone changes nothing on screen until
     * the next progress assignment.
     */
    protected var currentProgress = 0
        set(value) {
            field = value
            updateProgress()
        }

    protected var progressColor = ProgressColor.STORY_PROGRESS

    /**
     * Overrides in subclasses are read when createProgressView runs, after construction, so a
     * subclass's own dimensions are the ones used.
     */
    open val progressHeight: Float = resources.getDimension(R.dimen.story_progress_height)

    open val margin: Float = resources.getDimension(R.dimen.story_progress_margin_between)

    open val radius: Float = resources.getDimension(R.dimen.story_progress_radius)

    override fun prepare(count: Int) {
        // Count is set before the reset, because setting currentProgress repaints the segments
        // that already exist.
        this.count = count
        currentIndex = 0
        currentProgress = 0
        setupViews()
    }

    private fun setupViews() {
        removeAllViews()
        this.requestLayout()
        // Every indicator is identical, so inserting each one at position 0 doesn't change the
        // result.
        rowCount = 1
        (1..count).forEach { it ->
            addView(createProgressView(), 0)
        }
        this.requestLayout()
    }

    override fun updateProgressIndexed(index: Int, progress: Int) {
        // The index is set first, so the repaint triggered by the progress setter uses the new
        // index.
        currentIndex = index
        currentProgress = progress
    }

    override fun updateIndex(index: Int) {
        currentIndex = index
    }

    override fun updateProgress(progress: Int) {
        currentProgress = progress
    }

    private fun updateProgress() {
        (0 until childCount).forEach { i ->
            when {
                i < currentIndex -> (getChildAt(i) as ProgressBar).progress = 1000
                i == currentIndex -> (getChildAt(currentIndex) as ProgressBar).progress =
                    currentProgress
                else -> (getChildAt(i) as ProgressBar).progress = 0
            }
        }
    }


    protected fun createProgressView() = LinearProgressIndicator(context).apply {
        // Margins and width come from this container, not from the new indicator
        val marginEnd = (this@StoryProgressView.layoutParams as MarginLayoutParams).marginEnd
        val marginStart = (this@StoryProgressView.layoutParams as MarginLayoutParams).marginStart
        val containerWidth = this@StoryProgressView.width

        layoutParams = LayoutParams().apply {
            // For example, a width of 1000 px, count 3, an 8 px margin and no outer margins gives
            // (1000 - 2*4) / 3 = 330.
            width = ((containerWidth - (count - 1) * (margin / 2) - marginEnd - marginStart) / count).toInt()
            height = LayoutParams.WRAP_CONTENT
            columnSpec = spec(UNDEFINED, 1f)
            setMargins((margin / 2).toInt(), 0, (margin / 2).toInt(), 0)
        }
        setIndicatorColor(ContextCompat.getColor(this.context, progressColor.indicatorColor))
        setTrackColor(ContextCompat.getColor(this.context, progressColor.trackColor))
        trackThickness = progressHeight.toInt()
        trackCornerRadius = radius.toInt()
        trackCornerRadius = 0
        max = 1000
        setRadiusOutlineProvider()
    }
}
