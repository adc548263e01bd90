/*
 * Schedules and cancels alarms identified by a PendingIntent.
 */
package com.fensanix.kegel.framework.alarm.manager

import android.app.PendingIntent

interface InternalAlamManager {
    fun setAlarm(triggerAtMillis: Long, operation: PendingIntent)
    fun cancel(operation: PendingIntent)
}
