/*
 * Holds one day's number along with its done and active flags.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.model

data class CompleteCurrentDayData(
    val day: Int,
    val isDone: Boolean,
    val isActive: Boolean
)
