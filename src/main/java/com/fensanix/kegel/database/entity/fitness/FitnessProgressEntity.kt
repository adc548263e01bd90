/*
 * One fitness_progress row, holding a difficulty level and a program id and keyed by its creation
 * time.
 */
package com.fensanix.kegel.database.entity.fitness

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Because createdAt is the primary key, two entries with the same timestamp and offset collide,
 * and REPLACE inserts overwrite the older one.
 */
@Entity(tableName = "fitness_progress")
data class FitnessProgressEntity(
    @PrimaryKey
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime,
    @ColumnInfo(name = "difficulty_level") val difficultyLevel: Int,
    @ColumnInfo(name = "program_id") val programId: Int,
)
