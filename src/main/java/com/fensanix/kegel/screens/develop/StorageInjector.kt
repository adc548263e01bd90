/*
 * Resolves Storage from the component's Koin scope on each invocation, passing the stored
 * qualifier and optional parameters unchanged. It returns Any?, so the caller must cast the result
 * to Storage.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks
import com.fensanix.kegel.framework.storage.Storage
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> Any?) {
    override fun invoke(): Any? = callbacks.getKoinScope().get(Storage::class, qualifier, parameters)
}
