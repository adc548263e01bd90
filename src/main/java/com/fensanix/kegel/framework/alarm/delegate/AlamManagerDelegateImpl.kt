/*
 * Forwards each delegate call directly to a platform AlarmManager, scheduling both exact and
 * inexact alarms as wall-clock RTC_WAKEUP alarms that may fire while the device is idle.
 */
package com.fensanix.kegel.framework.alarm.delegate

import android.app.AlarmManager
import android.app.PendingIntent

internal class AlamManagerDelegateImpl(
    private val alarmManager: AlarmManager
) : AlamManagerDelegate {

    /**
     * Queried on every access, never cached; AlarmManager.canScheduleExactAlarms exists only from
     * API 31 on.
     */
    override val canScheduleExactAlarms: Boolean
        get() = alarmManager.canScheduleExactAlarms()

    override fun setExactAlarm(triggerAtMillis: Long, operation: PendingIntent) {
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            operation,
        )
    }

    override fun setAlarm(triggerAtMillis: Long, operation: PendingIntent) {
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            operation,
        )
    }

    override fun cancel(operation: PendingIntent) {
        alarmManager.cancel(operation)
    }
}
