/*
 * Chooses the fitness screen to open from outside the feature: the main screen when the injected
 * suspend check returns true, otherwise the landing screen.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.handler

import com.fensanix.kegel.core.fitness.domain.usecase.GetWasFirstFitnessSessionCompletedUseCase
import com.fensanix.kegel.feature.fitness.common.navigation.handler.model.FitnessFeatureExternalNavigationScreen

class FitnessExternalNavigationHandler(
    private val wasFirstFitnessSessionCompletedUseCase: GetWasFirstFitnessSessionCompletedUseCase
) {
    /**
     * Must be called from a coroutine, since it suspends for the check and reads no other state.
     */
    suspend fun handle(): FitnessFeatureExternalNavigationScreen {
        return if (wasFirstFitnessSessionCompletedUseCase()) {
            FitnessFeatureExternalNavigationScreen.FitnessMain
        } else {
            FitnessFeatureExternalNavigationScreen.FitnessLanding
        }
    }
}
