/*
 * Room link table joining categories to stories many-to-many. The composite primary key
 * (categoryId, storyId) lets each pair appear only once. Both foreign keys cascade, so deleting a
 * category or a story also removes its links. The primary-key index starts with categoryId and
 * serves lookups by category; the extra index on storyId serves lookups and cascades that start
 * from a story.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = CategoryStoryCrossRefEntity.TABLE_NAME,
    primaryKeys = [CategoryStoryCrossRefEntity.COLUMN_CATEGORY_ID, CategoryStoryCrossRefEntity.COLUMN_STORY_ID],
    foreignKeys = [
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = [CategoryEntity.COLUMN_ID],
            childColumns = [CategoryStoryCrossRefEntity.COLUMN_CATEGORY_ID],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [CategoryStoryCrossRefEntity.COLUMN_STORY_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [CategoryStoryCrossRefEntity.COLUMN_STORY_ID])
    ]
)
data class CategoryStoryCrossRefEntity(
    @ColumnInfo(name = COLUMN_CATEGORY_ID) val categoryId: Int,
    @ColumnInfo(name = COLUMN_STORY_ID) val storyId: Int
) {
    companion object {
        const val TABLE_NAME = "category_insight_cross"
        const val COLUMN_CATEGORY_ID = "categoryId"
        const val COLUMN_STORY_ID = "storyId"
    }
}
