/*
 * Carries a session's month, day, number, duration, progress state and countdown text.
 */
package com.fensanix.kegel.screens.main.trainig.data

data class ExerciseProgressData(
    val month: Int,
    val day: Int,
    val session: Int,
    val sessionDuration: Int,
    val progressState: ProgressState,
    val timeUntilNextDay: String
)
