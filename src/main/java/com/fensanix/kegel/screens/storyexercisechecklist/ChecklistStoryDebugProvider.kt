/*
 * Supplies a ChecklistStoryDebugInitialized instance by asking the Koin scope of the given
 * component on each invocation. Because the lookup uses internal Koin API, the file opts in.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storyexercisechecklist

import android.content.ComponentCallbacks

import com.fensanix.kegel.screens.trainingchecklist.debug.ChecklistStoryDebugInitialized

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class ChecklistStoryDebugProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChecklistStoryDebugInitialized {
    override fun invoke(): ChecklistStoryDebugInitialized {

        // Nothing is cached, so each invocation repeats the scope lookup, and a null qualifier or
        // null parameters factory is handed to Koin as is.
        val scope = callbacks.getKoinScope()

        return scope.get(
            clazz = ChecklistStoryDebugInitialized::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
