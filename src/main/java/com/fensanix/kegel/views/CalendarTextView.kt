/*
 * Shows a calendar cell's day number and carries the same before, today and later flags from
 * Selectable as extra drawable states, so its text styling can follow the cell's state.
 * CalendarLayout refreshes these flags and redraws the view.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView

internal class CalendarTextView(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleRes: Int
) : AppCompatTextView(context, attrs, defStyleRes), Selectable {
    override var isBefore: Boolean = false
    override var isToday: Boolean = false
    override var isLater: Boolean = true

    constructor(context: Context, @StyleRes defStyleRes: Int) : this(context, null, defStyleRes)

    init {
        // The style resource passed in is also applied as the text appearance.
        setTextAppearance(defStyleRes)
    }

    override fun getAdditionalState(): IntArray = super.getAdditionalState()

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Three extra slots are reserved for the states merged in from getAdditionalState.
        val additionalState = 3
        val drawableState = super.onCreateDrawableState(extraSpace + additionalState)
        mergeDrawableStates(drawableState, getAdditionalState())
        return drawableState
    }

    override fun refresh(before: Boolean, now: Boolean, later: Boolean) = super.refresh(before, now, later)

}
