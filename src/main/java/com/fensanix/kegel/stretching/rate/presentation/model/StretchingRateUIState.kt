/*
 * Holds the rating screen's view state: whether the rate view is shown and whether continue is
 * enabled.
 */
package com.fensanix.kegel.stretching.rate.presentation.model

data class StretchingRateUIState(
    val isRateVisible: Boolean,
    val isContinueButtonEnabled: Boolean
) {
    companion object {
        /**
         * A getter, so each read builds a new hidden, disabled state.
         */
        val initial: StretchingRateUIState get() {
            return StretchingRateUIState(
                isRateVisible = false,
                isContinueButtonEnabled = false
            )
        }
    }
}
