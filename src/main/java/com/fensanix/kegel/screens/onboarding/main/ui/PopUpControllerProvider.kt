@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.fensanix.kegel.base.popup.PopUpController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Ленивый провайдер PopUpController из Koin scope.
 */
internal class PopUpControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PopUpController> {

    /**
     * Возвращает PopUpController из Koin scope компонента.
     */
    override fun invoke(): PopUpController =
        callbacks.getKoinScope().get<PopUpController>(qualifier, parameters)
}
