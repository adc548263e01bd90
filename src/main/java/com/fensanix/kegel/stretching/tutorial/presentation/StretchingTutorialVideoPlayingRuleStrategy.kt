package com.fensanix.kegel.stretching.tutorial.presentation

import com.fensanix.kegel.feature.info.presentation.strategy.VideoInfoStoryPlayingRule
import com.fensanix.kegel.stretching.tutorial.domain.usecase.StretchingTutorialWatchedIndexUseCase

class StretchingTutorialVideoPlayingRuleStrategy(
    private val stretchingTutorialWatchedIndexUseCase: StretchingTutorialWatchedIndexUseCase,
) : VideoInfoStoryPlayingRule {

    /**
     * Example: furthest watched 2; manual tries of 0 through 2 pass and 3 is refused; an auto
     * transition to 3 stores 3 and plays.
     */
    override suspend fun isAbleToStartNextVideo(tryPlayIndex: Int, isAutoTransition: Boolean): Boolean {
        // The result uses this value read before the update, which is fine because auto
        // transitions always pass.
        val viewedIndex = stretchingTutorialWatchedIndexUseCase.getWatchedIndex()
        // Automatic transitions advance the furthest watched video
        if (isAutoTransition && tryPlayIndex > viewedIndex) {
            updateViewedIndex(tryPlayIndex)
        }

        // Manual jumps past the furthest watched video are blocked, except to the first one
        return isAutoTransition || tryPlayIndex <= viewedIndex || tryPlayIndex == 0
    }

    private suspend fun updateViewedIndex(viewedIndex: Int) {
        stretchingTutorialWatchedIndexUseCase.setWatchedIndex(viewedIndex)
    }
}
