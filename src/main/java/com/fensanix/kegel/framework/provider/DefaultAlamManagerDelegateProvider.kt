/*
 * Default factory for AlamManagerDelegateProvider: each provide call creates a new
 * AlamManagerDelegateImpl around the passed AlarmManager, keeping no state between calls.
 */
package com.fensanix.kegel.framework.provider

import android.app.AlarmManager
import com.fensanix.kegel.framework.alarm.delegate.AlamManagerDelegate
import com.fensanix.kegel.framework.alarm.delegate.AlamManagerDelegateImpl

class DefaultAlamManagerDelegateProvider : AlamManagerDelegateProvider {
    override fun provide(alarmManager: AlarmManager): AlamManagerDelegate {
        return AlamManagerDelegateImpl(alarmManager = alarmManager)
    }
}
