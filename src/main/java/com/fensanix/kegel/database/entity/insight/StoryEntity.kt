/*
 * Defines the Room table "insight", with one row per story keyed by storyId. Story reads these
 * columns and joins its images to them on COLUMN_ID.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = StoryEntity.TABLE_NAME)
data class StoryEntity(
    @PrimaryKey
    val storyId: Int,
    val name: String,
    val label: Int,
    val paid: Boolean,
    val cover: String,
    val isBookmarked: Boolean,
    @ColumnInfo(name = StoryEntity.COLUMN_IS_VIEWED)
    val isViewed: Boolean,
    val isViewedDateTime: Long,
    val isRated: Boolean
) {
    companion object {
        const val TABLE_NAME = "insight"
        const val COLUMN_COVER = "cover"
        /**
         * Story's image relation uses this as its parent column.
         */
        const val COLUMN_ID = "storyId"
        const val COLUMN_IS_VIEWED = "isViewed"
    }
}
