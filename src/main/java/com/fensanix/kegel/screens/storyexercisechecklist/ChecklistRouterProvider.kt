/*
 * Resolves a ChecklistInternalRouter from the Koin scope of the given component each time the
 * provider is invoked as a function. The file-level opt-in covers the internal-API scope lookup.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storyexercisechecklist

import android.content.ComponentCallbacks

import com.fensanix.kegel.feature.checklist.common.navigation.router.internal.ChecklistInternalRouter

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class ChecklistRouterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChecklistInternalRouter {

    override fun invoke(): ChecklistInternalRouter {
        // The scope is looked up on every call and not stored, so each call resolves against the
        // component's current scope with the qualifier and parameters passed through unchanged.
        val scope = callbacks.getKoinScope()
        return scope.get(
            clazz = ChecklistInternalRouter::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
