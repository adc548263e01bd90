/*
 * A calendar cell container that exposes its before, today and later flags from Selectable as
 * extra drawable states. It passes each refresh down to its CalendarTextView child, so the cell
 * background and the day number change together.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.children

internal class CalendarLayout(context: Context) : FrameLayout(context), Selectable {
    override var isBefore: Boolean = false
    override var isToday: Boolean = false
    override var isLater: Boolean = true

    val textView: CalendarTextView
        get() = children.first() as CalendarTextView

    override fun getAdditionalState(): IntArray = super.getAdditionalState()

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Three extra slots are reserved for the states merged in from getAdditionalState.
        val additionalState = 3
        val drawableState = super.onCreateDrawableState(extraSpace + additionalState)
        mergeDrawableStates(drawableState, getAdditionalState())
        return drawableState
    }

    override fun refresh(before: Boolean, now: Boolean, later: Boolean) = super.refresh(before, now, later)

    /**
     * Callers set only one flag to true; the other flags default to false.
     */
    fun refreshState(before: Boolean = false, now: Boolean = false, later: Boolean = false) {
        refresh(before, now, later)
        refreshDrawableState()

        textView.refresh(before, now, later)
        textView.refreshDrawableState()
    }
}
