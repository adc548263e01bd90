/*
 * Rescales every attached child after each layout pass and each vertical scroll, so the item sizes
 * follow the wheel as it moves.
 */
package com.fensanix.kegel.views.time_ticker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Vertical list of the ticker wheel: the item at the centre is shown at full size and the others
 * shrink with their distance from it, down to MIN_SCALE at half the list height.
 */
class ZoomCenterItemLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        scaleChildren()
        // Returns the distance the base class actually scrolled, so edge stops and flings behave
        // as in LinearLayoutManager.
        return scrolled
    }

    private fun scaleChildren() {
        val middle = height / 2f
        // Before the first measure the height is 0, and returning here avoids dividing by zero.
        if (middle <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Example: with height 400 the middle is 200. A child centred at 300 gets distance 0.5
            // and scale 1 - 0.3 * 0.5 = 0.85. A child centred at 450 would give 1.25, which is
            // capped at 1 for the minimum scale of 0.7.
            val distance = min(1f, abs(middle - childMiddle) / middle)
            val scale = 1f - (1f - MIN_SCALE) * distance
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val MIN_SCALE = 0.7f
    }
}
