/*
 * Resolves RemindersRepository from the component's Koin scope when the object is invoked as a
 * function. The stored qualifier and optional parameters are passed to Koin unchanged on every
 * call.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemindersRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> Any?) {
    /**
     * The result is Any?, so the caller must cast it to RemindersRepository before use.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(RemindersRepository::class, qualifier, parameters)
}
