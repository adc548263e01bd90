@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.fensanix.kegel.feature.onboarding.common.navigation.router.external.OnboardingExternalFeatureRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Ленивый провайдер OnboardingExternalFeatureRouter из Koin scope.
 */
internal class OnboardingExternalFeatureRouterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<OnboardingExternalFeatureRouter> {

    /**
     * Возвращает внешний feature router онбординга.
     */
    override fun invoke(): OnboardingExternalFeatureRouter =
        callbacks.getKoinScope().get<OnboardingExternalFeatureRouter>(qualifier, parameters)
}
