/*
 * Resolves RemindersAlarmManager from the component's Koin scope each time the object is invoked
 * as a function. The qualifier and optional parameter factory are stored at construction and
 * passed to Koin unchanged.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.reminders.manager.RemindersAlarmManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemindersAlarmManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> Any?) {
    /**
     * Nothing is cached here, so repeated calls go back to Koin each time.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(RemindersAlarmManager::class, qualifier, parameters)
}
