/*
 * Resolves an InsetsSubscriber from Koin each time it is invoked, wrapped as a no-argument
 * function. The file-level opt-in covers the internal getKoinScope call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.fitness.landing.ui

import android.content.ComponentCallbacks
import com.fensanix.kegel.base.insets.InsetsSubscriber
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FitnessLandingInsetsSubscriberInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<InsetsSubscriber> {
    override operator fun invoke(): InsetsSubscriber {
        // A missing definition fails here, when invoke runs, not when the injector is constructed.
        // The qualifier and parameters pass through unchanged.
        return callbacks.getKoinScope().get(
            clazz = InsetsSubscriber::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
