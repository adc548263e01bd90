/*
 * Screen state for the recap story: either Loading, or Ready with its slides and a current index
 * that starts at 0. currentSlide reads slides[currentIndex] directly, so the index must stay
 * within the list's bounds.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.model

private const val INITIAL_SLIDE_INDEX = 0

sealed interface IntimateAgeRecapStoryScreenState {

    data object Loading : IntimateAgeRecapStoryScreenState

    data class Ready(
        val slides: List<IntimateAgeRecapStorySlide>,
        val currentIndex: Int = INITIAL_SLIDE_INDEX,
    ) : IntimateAgeRecapStoryScreenState {

        val currentSlide: IntimateAgeRecapStorySlide
            get() = slides[currentIndex]
    }
}
