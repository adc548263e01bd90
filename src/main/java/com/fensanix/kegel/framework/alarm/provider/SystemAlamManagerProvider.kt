/*
 * Supplies the platform AlarmManager to the delegate factory.
 */
package com.fensanix.kegel.framework.alarm.provider

import android.app.AlarmManager

internal interface SystemAlamManagerProvider {
    fun provide(): AlarmManager
}
