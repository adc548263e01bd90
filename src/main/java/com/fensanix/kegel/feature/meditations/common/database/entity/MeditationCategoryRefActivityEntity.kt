/*
 * Join table linking categories to activities many to many. It has its own sortingIndex that
 * places an activity within a category. Both foreign keys cascade on delete, so removing a
 * category or an activity also removes its links. Changing a referenced parent key is not carried
 * over to these rows.
 */
package com.fensanix.kegel.feature.meditations.common.database.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key lists the literal "categoryId", which matches MeditationCategoryEntity.COLUMN_ID. The
 * composite key keeps each category-activity pair unique.
 */
@Entity(
    tableName = MeditationCategoryRefActivityEntity.TABLE_NAME,
    primaryKeys = ["categoryId", MeditationActivityEntity.COLUMN_ID],
    foreignKeys = [ForeignKey(
        entity = MeditationCategoryEntity::class,
        parentColumns = [MeditationCategoryEntity.COLUMN_ID],
        childColumns = [MeditationCategoryEntity.COLUMN_ID],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.NO_ACTION
    ),
        ForeignKey(
            entity = MeditationActivityEntity::class,
            parentColumns = [MeditationActivityEntity.COLUMN_ID],
            childColumns = [MeditationActivityEntity.COLUMN_ID],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION
        )],
)
/**
 * Room takes the column names from the property names, so categoryId and activityId must keep
 * matching the names used in the key and foreign-key lists above.
 */
data class MeditationCategoryRefActivityEntity(
    @NonNull val categoryId: Int,
    @NonNull val activityId: Int,
    @NonNull val sortingIndex: Int
) {
    companion object {
        const val TABLE_NAME = "meditation_category_cross_activities"
    }
}
