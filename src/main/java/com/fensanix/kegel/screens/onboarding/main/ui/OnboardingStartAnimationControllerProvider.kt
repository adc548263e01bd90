@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.onboarding.main.ui.animation.controller.OnboardingStartAnimationController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Ленивый провайдер контроллера анимации onboarding start из Koin scope.
 */
internal class OnboardingStartAnimationControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<OnboardingStartAnimationController> {

    /**
     * Возвращает контроллер анимации из Koin scope компонента.
     */
    override fun invoke(): OnboardingStartAnimationController =
        callbacks.getKoinScope().get<OnboardingStartAnimationController>(qualifier, parameters)
}
