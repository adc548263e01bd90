/*
 * A training variant of the segmented bar. It uses 8dp thickness, gap and radius, and a prepare
 * that sets the colors before building the indicators.
 */
package com.fensanix.kegel.views.animation

import android.content.Context
import android.util.AttributeSet
import com.fensanix.kegel.R

class TrainingProgressView @JvmOverloads constructor(
    _context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StoryProgressView(_context, attrs, defStyleAttr), TrainingProgress {

    override val progressHeight = resources.getDimension(R.dimen.dp8)

    override val margin = resources.getDimension(R.dimen.dp8)

    override val radius = resources.getDimension(R.dimen.dp8)

    override fun prepare(count: Int, progressColor: ProgressColor) {
        this.count = count
        currentIndex = 0
        currentProgress = 0
        // This must come before setupViews, because createProgressView reads progressColor as it
        // builds each indicator.
        super.progressColor = progressColor
        setupViews()
    }

    /**
     * This is separate from the base class's private setupViews, and it requests layout only once,
     * after adding the indicators.
     */
    private fun setupViews() {
        removeAllViews()
        rowCount = 1
        (1..count).forEach { it ->
            addView(createProgressView(), 0)
        }
        this.requestLayout()
    }
}
