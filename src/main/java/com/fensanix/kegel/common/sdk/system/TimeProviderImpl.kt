/*
 * Answers time queries from the system clock. currentTimeMillis, nowWithOffset and nowDate read it
 * directly, while the other members go through the utility functions now, getMaxDayTime and
 * convertToLocalZoneMillis.
 */
package com.fensanix.kegel.common.sdk.system

import com.fensanix.kegel.utils.convertToLocalZoneMillis
import com.fensanix.kegel.utils.getMaxDayTime
import com.fensanix.kegel.utils.now
import java.time.LocalDate
import java.time.OffsetDateTime

class TimeProviderImpl : TimeProvider {
    override val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    /**
     * Difference of getMaxDayTime() and now, both in local-zone milliseconds.
     */
    override val timeUntilMidnight: Long
        get() = getMaxDayTime() - convertToLocalZoneMillis(now())

    override val nowWithOffset: OffsetDateTime
        get() = OffsetDateTime.now()

    override val nowDate: LocalDate
        get() = LocalDate.now()

    /**
     * Shifts now() by whole days before conversion. For example, days = 1 gives this clock time
     * tomorrow, and negative values move backwards.
     */
    override fun calculateFutureTimeInMillis(days: Int): Long {
        return convertToLocalZoneMillis(
            now().plusDays(days.toLong())
        )
    }

    override fun calculateFutureMinuteTimeInMillis(minutes: Int): Long {
        return convertToLocalZoneMillis(
            now().plusMinutes(minutes.toLong())
        )
    }
}
