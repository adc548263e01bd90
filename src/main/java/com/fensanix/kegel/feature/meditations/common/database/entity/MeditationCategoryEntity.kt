/*
 * Room table of meditation categories, keyed by category id. The sortingIndex column is stored
 * separately so that callers can order categories by it.
 */
package com.fensanix.kegel.feature.meditations.common.database.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MeditationCategoryEntity.TABLE_NAME)
data class MeditationCategoryEntity(
    @PrimaryKey @ColumnInfo(name = MeditationCategoryEntity.COLUMN_ID) val categoryId: Int,
    @NonNull val name: String,
    @ColumnInfo(name = MeditationCategoryEntity.COLUMN_SORTING_INDEX) val sortingIndex: Int
) {
    /**
     * COLUMN_ID is also the child column name in the category-activity join table's foreign key,
     * so renaming it affects both tables.
     */
    companion object {
        const val TABLE_NAME = "meditation_category"
        const val COLUMN_ID = "categoryId"
        const val COLUMN_SORTING_INDEX = "sortingIndex"
    }
}
