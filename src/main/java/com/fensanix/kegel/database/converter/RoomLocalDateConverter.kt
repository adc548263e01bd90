/*
 * Lets Room store each LocalDate as a Long epoch-day count and read it back unchanged.
 */
package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import java.time.LocalDate

class RoomLocalDateConverter {

    @TypeConverter
    fun fromLocalDate(date: LocalDate): Long {
        return date.toEpochDay()
    }

    @TypeConverter
    fun toLocalDate(epochDay: Long): LocalDate {
        return LocalDate.ofEpochDay(epochDay)
    }
}
