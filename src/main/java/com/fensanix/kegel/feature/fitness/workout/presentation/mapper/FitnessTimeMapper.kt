package com.fensanix.kegel.feature.fitness.workout.presentation.mapper

import java.util.Locale

class FitnessTimeMapper {

    /**
     * Function handles only MM:ss formatting and not intended to be used for other time formats
     */
    fun toProgressTimeString(time: Long): String {
        // Integer division truncates: 65999 ms gives "01:05". Minutes are not capped at 59.
        val seconds = time / 1000
        val minute = seconds / 60
        val second = seconds % 60
        return String.format(Locale.ENGLISH, "%02d:%02d", minute, second)
    }
}
