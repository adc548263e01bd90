/*
 * Abstracts alarm scheduling as an exact-alarm permission flag plus exact, inexact and cancel
 * operations keyed by a PendingIntent.
 */
package com.fensanix.kegel.framework.alarm.delegate

import android.app.PendingIntent

interface AlamManagerDelegate {
    val canScheduleExactAlarms: Boolean

    fun setExactAlarm(triggerAtMillis: Long, operation: PendingIntent)
    fun setAlarm(triggerAtMillis: Long, operation: PendingIntent)
    fun cancel(operation: PendingIntent)
}
