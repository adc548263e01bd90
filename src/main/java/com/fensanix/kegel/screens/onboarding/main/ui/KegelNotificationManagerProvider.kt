@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.onboarding.main.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Ленивый провайдер KegelNotificationManager из Koin scope.
 */
internal class KegelNotificationManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<KegelNotificationManager> {

    /**
     * Возвращает менеджер уведомлений из Koin scope компонента.
     */
    override fun invoke(): KegelNotificationManager =
        callbacks.getKoinScope().get<KegelNotificationManager>(qualifier, parameters)
}
