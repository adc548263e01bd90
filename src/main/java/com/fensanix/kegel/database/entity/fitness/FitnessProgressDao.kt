/*
 * Room DAO for the fitness_progress table: it upserts one or many entries, reads all rows ordered
 * by created_at, and clears the table.
 */
package com.fensanix.kegel.database.entity.fitness

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FitnessProgressDao {
    /**
     * REPLACE removes any row with the same created_at key before inserting, so each timestamp
     * keeps only its latest entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progress: FitnessProgressEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progressList: List<FitnessProgressEntity>)

    @Query("SELECT * FROM fitness_progress ORDER BY created_at ASC")
    suspend fun getAll(): List<FitnessProgressEntity>

    @Query("DELETE FROM fitness_progress")
    suspend fun deleteAll()
}
