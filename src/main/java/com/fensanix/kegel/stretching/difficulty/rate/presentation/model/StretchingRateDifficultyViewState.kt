/*
 * Holds view state with one flag for whether the submit button is enabled.
 */
package com.fensanix.kegel.stretching.difficulty.rate.presentation.model

data class StretchingRateDifficultyViewState(
    val isSubmitButtonEnabled: Boolean,
) {
    companion object {
        /**
         * Each read builds a fresh state, with submit starting disabled.
         */
        val initial: StretchingRateDifficultyViewState
            get() = StretchingRateDifficultyViewState(
                isSubmitButtonEnabled = false,
            )
    }
}
