/*
 * Declares a factory that wraps a given AlarmManager in an AlamManagerDelegate.
 */
package com.fensanix.kegel.framework.provider

import android.app.AlarmManager
import com.fensanix.kegel.framework.alarm.delegate.AlamManagerDelegate

interface AlamManagerDelegateProvider {
    fun provide(alarmManager: AlarmManager): AlamManagerDelegate
}
