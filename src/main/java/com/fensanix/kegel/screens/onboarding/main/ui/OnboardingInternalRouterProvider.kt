@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.fensanix.kegel.feature.onboarding.common.navigation.router.internal.OnboardingInternalRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Ленивый провайдер OnboardingInternalRouter из Koin scope.
 */
internal class OnboardingInternalRouterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<OnboardingInternalRouter> {

    /**
     * Возвращает внутренний router онбординговой фичи.
     */
    override fun invoke(): OnboardingInternalRouter =
        callbacks.getKoinScope().get<OnboardingInternalRouter>(qualifier, parameters)
}
