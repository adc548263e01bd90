package com.fensanix.kegel.framework.alarm.manager

import android.app.PendingIntent
import com.fensanix.kegel.common.sdk.AlarmPermissionChecker
import com.fensanix.kegel.framework.alarm.delegate.AlamManagerDelegate
import com.fensanix.kegel.framework.alarm.factory.AlamManagerFactory

/**
 * This implementation will check whether the SCHEDULE_EXACT_ALARM permission is granted
 * and use exact alarm accordingly or inexact alarm otherwise.
 *
 * The implementation will automatically create delegate class that will be used to interact
 * with AlarmsManager.
 */
internal class KegelAlamManagerImpl(
    alamManagerFactory: AlamManagerFactory,
    private val alarmPermissionChecker: AlarmPermissionChecker
) : InternalAlamManager {

    /**
     * Created eagerly at construction, unlike the lazy delegate in the permission checker.
     */
    private val alamManagerDelegate: AlamManagerDelegate = alamManagerFactory.get()

    override fun setAlarm(triggerAtMillis: Long, operation: PendingIntent) {
        // Checked on every call because exact-alarm access can be revoked at any time; the inexact
        // fallback may fire late.
        if (alarmPermissionChecker.isExactAlarmsPermissionGranted()) {
            alamManagerDelegate.setExactAlarm(triggerAtMillis, operation)
        } else {
            alamManagerDelegate.setAlarm(triggerAtMillis, operation)
        }
    }

    override fun cancel(operation: PendingIntent) {
        alamManagerDelegate.cancel(operation)
    }
}
