/*
 * Room table of story images. An image is identified by storyId plus imageId, so the same imageId
 * may recur under different stories, and deleting a story cascades to its images. The DAO reads
 * only the imageUrl column into Image and picks each story's first image by rowid.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = ImageEntity.TABLE_NAME,
    primaryKeys = [ImageEntity.COLUMN_STORY_ID, ImageEntity.COLUMN_IMAGE_ID],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [ImageEntity.COLUMN_STORY_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [ImageEntity.COLUMN_STORY_ID]),
        Index(value = [ImageEntity.COLUMN_IMAGE_ID])
    ]
)
data class ImageEntity(
    @ColumnInfo(name = COLUMN_STORY_ID) val storyId: Int,
    @ColumnInfo(name = COLUMN_IMAGE_ID) val imageId: Int,
    @ColumnInfo(name = COLUMN_IMAGE_URL) val imageUrl: String
) {
    companion object {
        const val TABLE_NAME = "images"
        const val COLUMN_STORY_ID = "storyId"
        const val COLUMN_IMAGE_ID = "imageId"
        const val COLUMN_IMAGE_URL = "imageUrl"
    }
}
