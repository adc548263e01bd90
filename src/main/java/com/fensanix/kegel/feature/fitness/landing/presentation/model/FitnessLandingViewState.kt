/*
 * Holds the landing screen's rows and whether its continue button shows.
 */
package com.fensanix.kegel.feature.fitness.landing.presentation.model

data class FitnessLandingViewState(
    val dataList: List<FitnessLandingUIItem>,
    val isContinueButtonVisible: Boolean,
) {
    companion object {
        /**
         * Starting state: no rows, button hidden.
         */
        fun init(): FitnessLandingViewState = FitnessLandingViewState(
            dataList = emptyList(),
            isContinueButtonVisible = false,
        )
    }
}
