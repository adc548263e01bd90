/*
 * Gives Room access to the dates_progress table. The plain methods block until they finish, while
 * each Flow variant emits again whenever the table changes; rows are found by calendar year, month
 * and day.
 */
package com.fensanix.kegel.database.entity.progress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UserProgressDao {
    @Query("SELECT * FROM dates_progress")
    fun getAllData(): List<UserProgressEntity>

    @Query("SELECT * FROM dates_progress")
    fun getAllDataFlow(): Flow<List<UserProgressEntity>>

    /**
     * Returns null when no row matches the date, and the Flow version emits null in that case.
     */
    @Query("SELECT * FROM dates_progress WHERE day = :day AND month = :month AND year = :year")
    fun getByRealDate(
        year: Int,
        month: Int,
        day: Int
    ): UserProgressEntity?

    @Query("SELECT * FROM dates_progress WHERE day = :day AND month = :month AND year = :year")
    fun getByRealDateFlow(
        year: Int,
        month: Int,
        day: Int
    ): Flow<UserProgressEntity?>

    /**
     * Emits true while at least one row exists, and false when the table is empty.
     */
    @Query("SELECT COUNT(*) > 0 FROM dates_progress")
    fun getHasAnyProgressFlow(): Flow<Boolean>

    /**
     * With IGNORE, a conflicting row is dropped silently and the stored row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    fun insert(progress: UserProgressEntity)

    /**
     * Rows are matched by primary key, and a row with no match changes nothing.
     */
    @Update
    fun update(progress: UserProgressEntity)

    @Query("DELETE FROM dates_progress")
    fun clearTable()
}
