/*
 * Resolves a VideoItemBinder from Koin each time it is invoked, wrapped as a no-argument function.
 * The file-level opt-in covers the internal getKoinScope call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.fensanix.kegel.feature.fitness.landing.ui

import android.content.ComponentCallbacks
import com.fensanix.kegel.feature.fitness.landing.ui.adapter.binder.VideoItemBinder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FitnessLandingVideoItemBinderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<VideoItemBinder> {
    override operator fun invoke(): VideoItemBinder {
        // The parameters lambda is handed over as it is, so it runs inside Koin during resolution
        // and not here.
        return callbacks.getKoinScope().get(
            clazz = VideoItemBinder::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
