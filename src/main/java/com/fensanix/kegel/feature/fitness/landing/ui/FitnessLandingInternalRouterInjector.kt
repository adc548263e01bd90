/*
 * Resolves a FitnessInternalRouter from Koin each time it is invoked, wrapped as a no-argument
 * function. The file-level opt-in is needed for the internal getKoinScope call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.fitness.landing.ui

import android.content.ComponentCallbacks
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FitnessLandingInternalRouterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<FitnessInternalRouter> {
    override operator fun invoke(): FitnessInternalRouter {
        // The scope is fetched again on each call. The injector can therefore be built before the
        // scope exists, as long as the scope is ready by invoke.
        return callbacks.getKoinScope().get(
            clazz = FitnessInternalRouter::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
