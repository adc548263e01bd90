/*
 * Pairs the rating content with the continue button flag; initial builds a new unloaded,
 * button-disabled state on each access.
 */
package com.fensanix.kegel.feature.meditations.rate.presentation.model

data class MeditationRateUIState(
    val rateState: RateState,
    val isContinueButtonEnabled: Boolean
) {
    companion object {
        val initial: MeditationRateUIState
            get() = MeditationRateUIState(
                rateState = RateState.NotInitialized,
                isContinueButtonEnabled = false
            )
    }
}
