/*
 * Holds the user's current vibro workout position as month, day and session numbers.
 */
package com.fensanix.kegel.core.progress.domain.model

data class CurrentVibroWorkoutProgressState(
    val month: Int,
    val day: Int,
    val session: Int
)
