package com.fensanix.kegel.feature.info.presentation.strategy

/**
 * Strategy for gating whether the next video in the story is allowed to start.
 */
interface VideoInfoStoryPlayingRule {
    /**
     * @param tryPlayIndex index of the slide we would like to advance to.
     * @param isAutoTransition `true` when the transition was triggered automatically,
     * `false` for a manual interaction.
     * @return `true` to allow playback, `false` to gate it.
     */
    suspend fun isAbleToStartNextVideo(
        tryPlayIndex: Int,
        isAutoTransition: Boolean,
    ): Boolean
}
