/*
 * Holds whether the submit button is enabled; the initial state has it disabled.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model

data class FitnessRateDifficultyViewState(val isSubmitButtonEnabled: Boolean) {
    companion object {
        val initial get() = FitnessRateDifficultyViewState(false)
    }
}
