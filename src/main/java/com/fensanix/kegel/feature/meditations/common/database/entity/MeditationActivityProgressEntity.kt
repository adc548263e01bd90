/*
 * Room table holding progress for meditation activities. The primary key column reuses the
 * activity table's id column name, so there is at most one row per activity id. Progress time,
 * opened time and the completion flag live in that row.
 */
package com.fensanix.kegel.feature.meditations.common.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MeditationActivityProgressEntity.TABLE_NAME)
data class MeditationActivityProgressEntity(

    @PrimaryKey @ColumnInfo(name = MeditationActivityEntity.COLUMN_ID) val activityId: Int,
    @ColumnInfo(name = COLUMN_PROGRESS_TIME) val progressTime: Long,
    @ColumnInfo(name = COLUMN_OPENED_TIME) val openedTime: Long,
    @ColumnInfo(name = COLUMN_WAS_COMPLETED) val wasCompleted: Boolean
) {
    /**
     * Column names are kept as constants so that queries can refer to them instead of repeating
     * the strings.
     */
    companion object {
        const val TABLE_NAME = "meditation_activity_progress"
        const val COLUMN_PROGRESS_TIME = "progressTime"
        const val COLUMN_OPENED_TIME = "openedTime"
        const val COLUMN_WAS_COMPLETED = "wasCompleted"
    }
}
