/*
 * Obtains an ExerciseManager from the Koin scope bound to the given component each time the
 * provider is called. The opt-in is needed for the internal scope lookup.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storyexercisechecklist

import android.content.ComponentCallbacks

import com.fensanix.kegel.framework.managers.exercise.ExerciseManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class ExerciseManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ExerciseManager {
    override fun invoke(): ExerciseManager {

        // The scope is fetched per call, so repeated calls may resolve again and get whatever
        // instance that scope's definition yields.
        val scope = callbacks.getKoinScope()

        return scope.get(
            clazz = ExerciseManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
