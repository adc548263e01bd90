/*
 * Formats milliseconds as zero-padded minutes:seconds, dropping leftover milliseconds; for
 * example, 75500 gives 01:15, and minutes are not capped at 99.
 */
package com.fensanix.kegel.stretching.workout.presentation.mapper

import java.util.Locale

class StretchingTimeMapper {

    fun toProgressTimeString(time: Long): String {
        val totalSeconds: Long = time / 1000

        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }
}
