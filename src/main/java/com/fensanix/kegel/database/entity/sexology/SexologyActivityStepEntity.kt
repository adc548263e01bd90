/*
 * Defines the Room table for one step of a sexology activity, where each row belongs to an
 * activity row through activityId. The foreign key keeps steps tied to an existing activity and
 * removes them when that activity is deleted. Most step content columns are nullable, so a step
 * only fills the fields its type uses.
 */
package com.fensanix.kegel.database.entity.sexology

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The cascade delete means that deleting a SexologyActivityEntity row also deletes all of its step
 * rows. The index on activityId lets Room find the steps of one activity without scanning the
 * whole table.
 */
@Entity(
    tableName = SexologyActivityStepEntity.TABLE_NAME,
    indices = [
        Index(SexologyActivityStepEntity.COLUMN_ACTIVITY_ID),
    ], foreignKeys = [
        ForeignKey(
            childColumns = [SexologyActivityStepEntity.COLUMN_ACTIVITY_ID],
            entity = SexologyActivityEntity::class,
            onDelete = ForeignKey.CASCADE,
            parentColumns = [SexologyActivityEntity.COLUMN_ID],
        ),
    ],
)
/**
 * The id is a plain primary key with no autoGenerate, so the caller must supply unique ids when
 * inserting.
 */
data class SexologyActivityStepEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Int,

    @ColumnInfo(name = COLUMN_ACTIVITY_ID)
    val activityId: String,

    @ColumnInfo(name = "type")
    val type: String,

    @ColumnInfo(name = "title")
    val title: String?,

    @ColumnInfo(name = "audioTitle")
    val audioTitle: String?,

    @ColumnInfo(name = "buttonTitle")
    val buttonTitle: String?,

    @ColumnInfo(name = "url")
    val url: String?,

    @ColumnInfo(name = "imageName")
    val imageName: String?,

    @ColumnInfo(name = "alignment")
    val alignment: String?,

    @ColumnInfo(name = "body")
    val body: String?,

    @ColumnInfo(name = "endButtonTitle")
    val endButtonTitle: String?,

    @ColumnInfo(name = "imageUrl")
    val imageUrl: String?,

    @ColumnInfo(name = "info")
    val info: String?,

    @ColumnInfo(name = "startButtonTitle")
    val startButtonTitle: String?,
) {
    companion object {

        const val TABLE_NAME = "sexology_activity_steps"

        const val COLUMN_ID = "id"
        /**
         * This value must match the literal "activityId" that
         * SexologyActivityWithSimpleProgressDataEntity uses as its relation entityColumn, or steps
         * will not load for an activity.
         */
        const val COLUMN_ACTIVITY_ID = "activityId"
    }
}
