/*
 * States for the recap story's progress. Initial and Start each carry a list of Long durations.
 * Finished, Paused, Resumed, Next and Previous carry no data, and NoChanges marks that nothing
 * changed.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.model

sealed class IntimateAgeRecapStoryProgressState {

    data object Finished : IntimateAgeRecapStoryProgressState()

    data class Initial(val durationList: List<Long>) : IntimateAgeRecapStoryProgressState()

    data class Start(val durationList: List<Long>) : IntimateAgeRecapStoryProgressState()

    data object Paused : IntimateAgeRecapStoryProgressState()

    data object Resumed : IntimateAgeRecapStoryProgressState()

    data object Next : IntimateAgeRecapStoryProgressState()

    data object Previous : IntimateAgeRecapStoryProgressState()

    data object NoChanges : IntimateAgeRecapStoryProgressState()
}
