package com.fensanix.kegel.database.entity.insight

/**
 * Story row together with its images, which StoryEntity keeps in a separate list.
 */
data class Story(
    val storyId: Int,
    val name: String,
    val label: Int,
    val paid: Boolean,
    val cover: String,
    val isBookmarked: Boolean,
    val isViewed: Boolean,
    val isViewedDateTime: Long,
    val isRated: Boolean,
    val images: List<Image>
)
