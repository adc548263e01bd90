/*
 * Vertical list decorations plus a helper for system bar height. Each decoration adds px to
 * outRect by adapter position, using += so several can stack on one item. VerticalMarginDecorator
 * sets the gaps, and the first- and last-item decorators add outer padding.
 */
package com.fensanix.kegel.framework.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin (px) between neighbouring items of a vertical list; the outer edges get nothing.
 */
class VerticalMarginDecorator(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With margin 12 and items 0 to 3, items 1 to 3 get 12 px on top, giving three 12 px gaps
        // and none above the first item.
        if (position != RecyclerView.NO_POSITION && position > 0) {
            outRect.top += margin
        }
    }
}

/**
 * Puts topMargin (px) above the first item of a vertical list.
 */
class FirstItemTopMarginDecorator(private val topMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION is -1, so a detached view never matches 0 here.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top += topMargin
        }
    }
}

/**
 * Puts bottomMargin (px) below the last item of a vertical list.
 */
class LastItemBottomMarginDecorator(private val bottomMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The last item is judged against state.itemCount, the count of the layout pass now
        // running; for 5 items, only position 4 gets the bottom margin.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom += bottomMargin
        }
    }
}

/**
 * Height (px) of the status bar plus the navigation bar, 0 for a bar the system does not define.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getVerticalInsets(): Int {
    fun dimen(name: String): Int {
        // getIdentifier returns 0 when the framework defines no such dimen, hence the id > 0
        // check.
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
    // The values come from framework resources, not from WindowInsets, so a hidden bar still
    // counts; for example 63 px plus 126 px gives 189.
    return dimen("status_bar_height") + dimen("navigation_bar_height")
}
