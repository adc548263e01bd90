/*
 * Room data-access interface for stored stretching progress: upserts of single rows or lists, a
 * read of every row sorted by creation time, and a full clear.
 */
package com.fensanix.kegel.database.entity.stretching

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StretchingProgressDao {
    /**
     * Because program_id is the primary key, REPLACE keeps one row per program, and a newer insert
     * overwrites the older one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progress: StretchingProgressEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progressList: List<StretchingProgressEntity>)

    @Query("SELECT * FROM stretching_progress ORDER BY created_at ASC")
    suspend fun getAll(): List<StretchingProgressEntity>
    @Query("DELETE FROM stretching_progress")
    suspend fun deleteAll()
}
