/*
 * Holds the recap story screen's combined state, slide progress timing together with what the
 * screen shows, plus a starting value that shows loading.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.model

private const val DEFAULT_SLIDE_COUNT = 6
internal const val DEFAULT_SLIDE_DURATION_MS = 10_000L

internal data class IntimateAgeRecapStoryViewState(
    val progressState: IntimateAgeRecapStoryProgressState,
    val screenState: IntimateAgeRecapStoryScreenState
) {
    companion object {
        /**
         * Six slides of 10,000 ms each give a placeholder progress of 60,000 ms in total, paired
         * with the Loading screen.
         */
        val initial = IntimateAgeRecapStoryViewState(
            progressState = IntimateAgeRecapStoryProgressState.Initial(
                durationList = List(DEFAULT_SLIDE_COUNT) { DEFAULT_SLIDE_DURATION_MS }
            ),
            screenState = IntimateAgeRecapStoryScreenState.Loading,
        )
    }
}
