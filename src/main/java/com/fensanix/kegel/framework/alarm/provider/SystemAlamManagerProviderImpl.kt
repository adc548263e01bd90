/*
 * Looks up the AlarmManager system service from the held Context on every provide call; a null
 * lookup fails the non-null cast.
 */
package com.fensanix.kegel.framework.alarm.provider

import android.app.AlarmManager
import android.content.Context

internal class SystemAlamManagerProviderImpl(
    private val context: Context,
) : SystemAlamManagerProvider {

    override fun provide(): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
