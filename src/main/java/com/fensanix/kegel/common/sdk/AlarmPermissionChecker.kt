/*
 * Reports whether exact alarms may be scheduled, as one yes/no query.
 */
package com.fensanix.kegel.common.sdk

interface AlarmPermissionChecker {
    fun isExactAlarmsPermissionGranted(): Boolean
}
