package com.fensanix.kegel.database.entity.insight

import androidx.room.Relation

/**
 * Story row together with its images, which Room loads from the ImageEntity rows with the same
 * storyId.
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
    @Relation(
        parentColumn = StoryEntity.COLUMN_ID,
        entity = ImageEntity::class,
        entityColumn = ImageEntity.COLUMN_STORY_ID
    )
    val images: List<Image>
)
