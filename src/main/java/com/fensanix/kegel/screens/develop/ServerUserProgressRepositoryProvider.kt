/*
 * Builds a lazy delegate that resolves ServerUserProgressRepository from an Android component's
 * Koin scope; the file-wide opt-in covers getKoinScope, which Koin marks internal.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks

import com.fensanix.kegel.framework.repository.ServerUserProgressRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private fun ComponentCallbacks.injectServerUserProgressRepository(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): Lazy<ServerUserProgressRepository> = lazy {
    // Qualifier and parameters are passed through unchanged, and resolution happens once, on first
    // access.
    getKoinScope().get(ServerUserProgressRepository::class, qualifier, parameters)
}
