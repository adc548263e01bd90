/*
 * Room row in stretching_progress holding a program's difficulty level and creation time;
 * program_id is the primary key, so each program has one row.
 */
package com.fensanix.kegel.database.entity.stretching

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "stretching_progress")
data class StretchingProgressEntity(
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime,
    @ColumnInfo(name = "difficulty_level") val difficultyLevel: Int,
    @PrimaryKey @ColumnInfo(name = "program_id") val programId: Int,
)
