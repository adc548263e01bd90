/*
 * Resolves a FitnessExternalFeatureRouter from Koin each time it is invoked, wrapped as a
 * no-argument function. The file-level opt-in is required because getKoinScope is part of Koin's
 * internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.fitness.landing.ui

import android.content.ComponentCallbacks
import com.fensanix.kegel.feature.fitness.common.navigation.router.external.FitnessExternalFeatureRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FitnessLandingExternalRouterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<FitnessExternalFeatureRouter> {
    override operator fun invoke(): FitnessExternalFeatureRouter {
        // The qualifier and the parameter lambda pass straight through, so whether callers share
        // one instance depends on the Koin definition.
        return callbacks.getKoinScope().get(
            clazz = FitnessExternalFeatureRouter::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
