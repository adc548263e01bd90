/*
 * Models one day in a plan calendar strip, with the subtype placing it before, on or after the
 * current day.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

/**
 * Sealed, so a `when` over it must handle all three cases.
 */
sealed class PlanCalendarDay {
    abstract val dayNumber: Int
    abstract val dayName: String

    data class PreviousDay(
        override val dayNumber: Int,
        override val dayName: String,
    ) : PlanCalendarDay()

    data class CurrentDay(
        override val dayNumber: Int,
        override val dayName: String,
    ) : PlanCalendarDay()

    data class NextDay(
        override val dayNumber: Int,
        override val dayName: String,
    ) : PlanCalendarDay()
}
