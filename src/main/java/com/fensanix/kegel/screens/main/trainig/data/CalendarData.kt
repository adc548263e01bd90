/*
 * Holds a day, a month and an active flag for one calendar entry.
 */
package com.fensanix.kegel.screens.main.trainig.data

data class CalendarData(
    val currentDay: Int,
    val month: Int,
    val isActive: Boolean
)
