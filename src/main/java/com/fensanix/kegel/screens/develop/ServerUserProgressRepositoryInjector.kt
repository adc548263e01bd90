/*
 * Resolves ServerUserProgressRepository from the Koin scope tied to the given ComponentCallbacks
 * each time it is invoked. Because it implements () -> Any?, it can be passed wherever a plain
 * provider function is accepted.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks
import com.fensanix.kegel.framework.repository.ServerUserProgressRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ServerUserProgressRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any?) {
    /**
     * The returned instance is whatever the scope holds; the caller casts it.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(ServerUserProgressRepository::class, qualifier, parameters)
}
