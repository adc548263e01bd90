/*
 * Declares how alarm ids for a day's three sessions are looked up.
 */
package com.fensanix.kegel.framework.provider.reminders

import com.fensanix.kegel.model.reminders.Day

/**
 * Each session has three alarm ids per day.
 */
interface RemindersAlarmIdProvider {
    fun getFirstSessionAlarmIds(day: Day): Array<Int>
    fun getSecondSessionAlarmIds(day: Day): Array<Int>
    fun getThirdSessionAlarmIds(day: Day): Array<Int>

    /**
     * The All variants give every id of a session; the others may return a subset of those ids.
     */
    fun getFirstSessionAlarmAllIds(day: Day): Array<Int>
    fun getSecondSessionAlarmAllIds(day: Day): Array<Int>
    fun getThirdSessionAlarmAllIds(day: Day): Array<Int>
}
