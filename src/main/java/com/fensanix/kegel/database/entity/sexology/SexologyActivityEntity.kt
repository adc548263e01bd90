/*
 * Maps an activity to a Room table row keyed by a string id; other properties keep their own
 * column names.
 */
package com.fensanix.kegel.database.entity.sexology

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SexologyActivityEntity.TABLE_NAME)
data class SexologyActivityEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,
    val aboutPractice: String?,
    val book: String?,
    val audio: String?,
    val duration: Int,
    val howOftenToPractice: String?,
    val imageUrl: String?,
    val imageUrlSummary: String?,
    val repeatsCount: Int?,
    val title: String,
    val type: String,
    val withPartner: Boolean
) {

    companion object {
        const val TABLE_NAME = "sexology_activities"
        /**
         * The id property is stored under this column name, so raw SQL must use it rather than id.
         */
        const val COLUMN_ID = "activityId"
    }
}
