/*
 * Turns a count of days or minutes into epoch milliseconds for the moment that far after now(),
 * converted by convertToLocalZoneMillis. Each call reads the clock again.
 */
package com.fensanix.kegel.screens.trainingchecklist.provider

import com.fensanix.kegel.utils.convertToLocalZoneMillis
import com.fensanix.kegel.utils.now

/**
 * Helps to calculate future time in different formats.
 */
class FutureTimeProviderImpl : FutureTimeProvider {
    override fun calculateFutureTimeInMillis(days: Int): Long {
        return convertToLocalZoneMillis(now().plusDays(days.toLong())!!)
    }

    override fun calculateFutureMinuteTimeInMillis(minutes: Int): Long {
        return convertToLocalZoneMillis(now().plusMinutes(minutes.toLong())!!)
    }
}
