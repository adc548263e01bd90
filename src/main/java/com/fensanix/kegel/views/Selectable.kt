/*
 * refresh only assigns the three flags. Any redraw that follows is left to the implementer.
 */
package com.fensanix.kegel.views

import com.fensanix.kegel.R

/**
 * A calendar cell or label whose day lies before today, is today or lies later. Its flags become
 * the custom drawable states of R.styleable.CalendarView (stateBefore, stateToday, stateLater),
 * which the view merges into its drawable state.
 */
internal interface Selectable {
    var isBefore: Boolean
    var isToday: Boolean
    var isLater: Boolean

    /**
     * The states that are set, at most three; unset ones are left out, since a 0 ends a state set.
     */
    fun getAdditionalState(): IntArray = listOfNotNull(
        R.attr.stateBefore.takeIf { isBefore },
        R.attr.stateToday.takeIf { isToday },
        R.attr.stateLater.takeIf { isLater },
    ).toIntArray()

    /**
     * The flags are set independently, so refresh(true, true, false) makes getAdditionalState
     * return stateBefore and stateToday.
     */
    fun refresh(before: Boolean, now: Boolean, later: Boolean) {
        isBefore = before
        isToday = now
        isLater = later
    }
}
