package com.fensanix.kegel.feature.info.presentation.strategy

/**
 * Default rule: videos are always allowed to start.
 */
internal class VideoInfoStoryPlayingRuleDefaultStrategy : VideoInfoStoryPlayingRule {
    override suspend fun isAbleToStartNextVideo(
        tryPlayIndex: Int,
        isAutoTransition: Boolean,
    ): Boolean {
        // Index and transition kind are ignored, so nothing is gated.
        return true
    }
}
