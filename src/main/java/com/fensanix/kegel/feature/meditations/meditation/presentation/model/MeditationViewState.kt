/*
 * Screen state made of the loaded activity and a completion flag; init() starts with no activity
 * and completion false.
 */
package com.fensanix.kegel.feature.meditations.meditation.presentation.model

data class MeditationViewState(
    val data: MeditationActivityUi?,
    val isMeditationCompleted: Boolean,
) {

    companion object {
        fun init(): MeditationViewState = MeditationViewState(
            data = null,
            isMeditationCompleted = false,
        )
    }
}
