/*
 * Each call looks up KegelTrainingWorkoutFailedStateUseCase in the Koin scope tied to the given
 * ComponentCallbacks, so it can serve as a plain lazy () -> Any? provider; the file opts into
 * KoinInternalApi for getKoinScope.
 */
@file:OptIn(KoinInternalApi::class)

package com.fensanix.kegel.screens.develop

import android.content.ComponentCallbacks
import com.fensanix.kegel.screens.main.trainig.common.domain.usecase.KegelTrainingWorkoutFailedStateUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KegelTrainingWorkoutFailedStateUseCaseInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> Any?) {
    /**
     * The result is untyped, so the caller must cast it; Koin throws if no definition matches the
     * class and qualifier.
     */
    override fun invoke(): Any? = callbacks.getKoinScope().get(
        KegelTrainingWorkoutFailedStateUseCase::class,
        qualifier,
        parameters
    )
}
