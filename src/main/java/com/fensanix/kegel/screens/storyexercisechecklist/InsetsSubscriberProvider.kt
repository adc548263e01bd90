/*
 * Resolves an InsetsSubscriber from the given component's Koin scope on every invocation, passing
 * the optional qualifier and parameters factory through to Koin.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.storyexercisechecklist

import android.content.ComponentCallbacks

import com.fensanix.kegel.base.insets.InsetsSubscriber

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

internal class InsetsSubscriberProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InsetsSubscriber {
    override fun invoke(): InsetsSubscriber {
        // No instance is kept here, so whether callers share one subscriber depends on how the
        // scope defines it.
        val scope = callbacks.getKoinScope()
        return scope.get(
            clazz = InsetsSubscriber::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
