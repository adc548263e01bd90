/*
 * Two ItemDecorations for horizontal RecyclerViews that add px offsets by adapter position. They
 * use += so their offsets stack on whatever outRect already holds. Views with no adapter position
 * (NO_POSITION) get no offset.
 */
package com.fensanix.kegel.framework.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin (px) between neighbouring items of a horizontal list; the outer edges get nothing.
 * RecyclerView adds up the offsets of all its decorations, so this goes together with
 * HorizontalEdgesMarginDecorator.
 */
class HorizontalMarginDecorator(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With margin 8 and three items, positions 1 and 2 each get 8 px on the left, giving two 8
        // px gaps.
        if (position != RecyclerView.NO_POSITION && position > 0) {
            outRect.left += margin
        }
    }
}

/**
 * Puts margin (px) before the first item and after the last one of a horizontal list.
 */
class HorizontalEdgesMarginDecorator(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) {
            outRect.left += margin
        }
        // Not else-if: with a single item, position 0 is also itemCount - 1 and gets both edges.
        if (position == state.itemCount - 1) {
            outRect.right += margin
        }
    }
}
