/*
 * Room relation result: one category row with the stories linked to it, found by following
 * CategoryStoryCrossRefEntity rows from categoryId to storyId and loading each matching story. A
 * category with no links gets an empty list.
 */
package com.fensanix.kegel.database.entity.insight

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class Category(
    @Embedded val category: CategoryEntity,
    @Relation(
        parentColumn = CategoryEntity.COLUMN_ID,
        entity = StoryEntity::class,
        entityColumn = StoryEntity.COLUMN_ID,
        associateBy = Junction(
            value = CategoryStoryCrossRefEntity::class,
            parentColumn = CategoryStoryCrossRefEntity.COLUMN_CATEGORY_ID,
            entityColumn = CategoryStoryCrossRefEntity.COLUMN_STORY_ID
        )
    )
    val stories: List<Story>
)
