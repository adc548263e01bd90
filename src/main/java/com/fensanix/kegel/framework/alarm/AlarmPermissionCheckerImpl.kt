package com.fensanix.kegel.framework.alarm

import com.fensanix.kegel.common.sdk.AlarmPermissionChecker
import com.fensanix.kegel.common.sdk.VersionProvider
import com.fensanix.kegel.framework.alarm.factory.AlamManagerFactory

/**
 * Default implementation that returns the SCHEDULE_EXACT_ALARM permission status on Android 12 (API 31) and higher
 * and just returns true for API levels below.
 */
internal class AlarmPermissionCheckerImpl(
    private val versionProvider: VersionProvider,
    private val alamManagerFactory: AlamManagerFactory
) : AlarmPermissionChecker {

    /**
     * Lazy, so the system alarm manager is only obtained on API 31+, where the permission is
     * actually queried.
     */
    private val alarmManagerDelegate by lazy { alamManagerFactory.get() }

    override fun isExactAlarmsPermissionGranted(): Boolean {
        return if (versionProvider.isAtLeastS()) {
            alarmManagerDelegate.canScheduleExactAlarms
        } else {
            // Below API 31 exact alarms need no runtime grant, so they count as allowed.
            true
        }
    }
}
