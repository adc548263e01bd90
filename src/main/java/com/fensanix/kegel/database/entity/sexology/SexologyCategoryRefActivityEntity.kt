/*
 * Room join-table row linking one category to one activity, with the server-given position of that
 * activity. The composite key of category and activity allows each pair only once, while one
 * activity may belong to several categories.
 */
package com.fensanix.kegel.database.entity.sexology

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = SexologyCategoryRefActivityEntity.TABLE_NAME,
    primaryKeys = [SexologyCategoryRefActivityEntity.COLUMN_CATEGORY_ID, SexologyCategoryRefActivityEntity.COLUMN_ACTIVITY_ID],
)
data class SexologyCategoryRefActivityEntity(
    @ColumnInfo(COLUMN_CATEGORY_ID) val categoryId: Int,
    @ColumnInfo(COLUMN_ACTIVITY_ID) val activityId: String,
    @ColumnInfo(COLUMN_INDEX) val serverIndex: Int
) {
    companion object {
        const val TABLE_NAME = "sexology_categories_with_activities"
        const val COLUMN_CATEGORY_ID = "categoryId"
        const val COLUMN_ACTIVITY_ID = "activityId"
        /**
         * Stored under the column name serverIndex; the progress query in SexologyDao sorts by
         * this column as a tie-breaker.
         */
        const val COLUMN_INDEX = "serverIndex"
    }
}
