/*
 * One-off screen events: go back, or open the rating screen for a meditation id.
 */
package com.fensanix.kegel.feature.meditations.meditation.presentation.model

sealed class MeditationEvent {
    data object NavigateBack: MeditationEvent()
    data class ShowRateScreen(
        val meditationId: Int,
    ) : MeditationEvent()
}
