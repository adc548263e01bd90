package com.fensanix.kegel.api.model

/**
 * Request body sent by InsightApi.markStoryAsViewed.
 */
data class ViewedStory(
    val storyId: String
)
