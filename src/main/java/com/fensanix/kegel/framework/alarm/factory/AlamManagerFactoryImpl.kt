/*
 * Builds a delegate by fetching the system AlarmManager and handing it to the delegate provider;
 * both lookups repeat on every get call, so callers keep the result in a field or lazy property.
 */
package com.fensanix.kegel.framework.alarm.factory

import com.fensanix.kegel.framework.alarm.delegate.AlamManagerDelegate
import com.fensanix.kegel.framework.alarm.provider.SystemAlamManagerProvider
import com.fensanix.kegel.framework.provider.AlamManagerDelegateProvider

internal class AlamManagerFactoryImpl(
    private val systemAlamManagerProvider: SystemAlamManagerProvider,
    private val alamManagerDelegateProvider: AlamManagerDelegateProvider
) : AlamManagerFactory {
    override fun get(): AlamManagerDelegate {
        return alamManagerDelegateProvider.provide(
            alarmManager = systemAlamManagerProvider.provide(),
        )
    }
}
