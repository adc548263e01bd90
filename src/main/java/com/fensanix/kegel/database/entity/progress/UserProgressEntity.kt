/*
 * Describes one row of the `session` table, keyed by the real date, together with its
 * currentMonth, currentDay and currentSession values and an optional creation timestamp. The
 * constants in the companion name the table and key columns for the annotations.
 */
package com.fensanix.kegel.database.entity.progress

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDate
import java.time.OffsetDateTime

// Rows are keyed by the real calendar date (year, month, day).
@Entity(
    tableName = UserProgressEntity.TABLE_NAME,
    primaryKeys = [
        UserProgressEntity.COLUMN_REAL_YEAR,
        UserProgressEntity.COLUMN_REAL_MONTH,
        UserProgressEntity.COLUMN_REAL_DAY,
    ],
)
/**
 * realDate adds 1 to the stored month. For example, realMonth 11 gives month 12, while realMonth
 * 12 makes LocalDate.of throw a DateTimeException.
 */
data class UserProgressEntity(
    @ColumnInfo(name = COLUMN_REAL_YEAR)
    val realYear: Int,
    @ColumnInfo(name = COLUMN_REAL_MONTH)
    val realMonth: Int,
    @ColumnInfo(name = COLUMN_REAL_DAY)
    val realDay: Int,
    val currentMonth: Int,
    val currentDay: Int,
    val currentSession: Int,
    val originalCreatedAt: OffsetDateTime? = null,
) {
    // realMonth is zero-based
    val realDate: LocalDate
        get() = LocalDate.of(realYear, realMonth + 1, realDay)

    companion object {
        const val TABLE_NAME = "session"
        const val COLUMN_REAL_YEAR = "realYear"
        const val COLUMN_REAL_MONTH = "realMonth"
        const val COLUMN_REAL_DAY = "realDay"
    }
}
