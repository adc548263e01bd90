/*
 * Holds the two flags the fitness rating screen renders: rating view visibility and continue
 * button state.
 */
package com.fensanix.kegel.feature.fitness.rate.presentation.model

data class FitnessRateUIState(
    val isRateVisible: Boolean,
    val isContinueButtonEnabled: Boolean,
) {

    companion object {
        /**
         * A getter, so each read builds a fresh state with both flags false.
         */
        val initial: FitnessRateUIState
            get() = FitnessRateUIState(
                isRateVisible = false,
                isContinueButtonEnabled = false,
            )
    }

}
