@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.fensanix.kegel.base.insets.InsetsSubscriber
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Ленивый провайдер InsetsSubscriber из Koin scope.
 */
internal class InsetsSubscriberProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<InsetsSubscriber> {

    /**
     * Возвращает InsetsSubscriber из Koin scope компонента.
     */
    override fun invoke(): InsetsSubscriber =
        callbacks.getKoinScope().get<InsetsSubscriber>(qualifier, parameters)
}
