/*
 * Holds the result of an activity query rather than defining a table. Room fills the scalar fields
 * from the query columns by name and loads practiceSteps with a second lookup on the step table.
 * It builds the progress object from columns prefixed "simpleProgressData_".
 */
package com.fensanix.kegel.database.entity.sexology

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation

data class SexologyActivityWithSimpleProgressDataEntity(
    @ColumnInfo(name = "activityId")
    val activityId: String,

    @ColumnInfo(name = "aboutPractice")
    val aboutPractice: String?,

    @ColumnInfo(name = "book")
    val book: String?,

    @ColumnInfo(name = "audio")
    val audio: String?,

    @ColumnInfo(name = "duration")
    val duration: Int,

    @ColumnInfo(name = "howOftenToPractice")
    val howOftenToPractice: String?,

    @ColumnInfo(name = "imageUrl")
    val imageUrl: String?,

    @ColumnInfo(name = "imageUrlSummary")
    val imageUrlSummary: String?,

    @Relation(
        parentColumn = SexologyActivityEntity.COLUMN_ID,
        entityColumn = "activityId",
    )
    val practiceSteps: List<SexologyActivityStepEntity>,

    @ColumnInfo(name = "repeatsCount")
    val repeatsCount: Int?,

    @ColumnInfo(name = "title")
    val title: String,

    @ColumnInfo(name = "type")
    val type: String,

    @ColumnInfo(name = "withPartner")
    val withPartner: Boolean,

    @Embedded(prefix = "simpleProgressData_")
    val localActivitySimpleProgressDataEntity: ActivitySimpleProgressDataEntity?,
)
