/*
 * Declares the Room operations on the squeeze_muscle_progress table: overwriting writes,
 * date-ordered reads, single-row lookups for the longest duration and the latest date, an
 * observable "any rows?" check and a full wipe.
 */
package com.fensanix.kegel.feature.progresstracker.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fensanix.kegel.feature.progresstracker.common.database.entity.SqueezeMuscleProgressEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

@Dao
interface ProgressTrackerDao {
    /**
     * On a key conflict the stored row is replaced instead of the insert failing, so one call
     * serves for both create and update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progress: SqueezeMuscleProgressEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(progressList: List<SqueezeMuscleProgressEntity>)

    @Query("SELECT * FROM squeeze_muscle_progress ORDER BY date ASC")
    suspend fun getAll(): List<SqueezeMuscleProgressEntity>

    /**
     * BETWEEN includes both bounds, and a startDate later than endDate matches nothing.
     */
    @Query("SELECT * FROM squeeze_muscle_progress WHERE date BETWEEN :startDate AND :endDate ORDER BY date ASC")
    suspend fun getProgressForPeriod(startDate: LocalDate, endDate: LocalDate): List<SqueezeMuscleProgressEntity>

    /**
     * No tiebreaker is given, so among rows sharing the top duration any one of them may come
     * back.
     */
    @Query("SELECT * FROM squeeze_muscle_progress ORDER BY duration_seconds DESC LIMIT 1")
    suspend fun getBestResult(): SqueezeMuscleProgressEntity?

    @Query("SELECT * FROM squeeze_muscle_progress ORDER BY date DESC LIMIT 1")
    suspend fun getLastMeasurement(): SqueezeMuscleProgressEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM squeeze_muscle_progress LIMIT 1)")
    fun getHasAnyProgressFlow(): Flow<Boolean>

    @Query("DELETE FROM squeeze_muscle_progress")
    suspend fun deleteAllProgress()
}
