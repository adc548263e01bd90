/*
 * Converts LocalDate to and from epoch-day numbers, and OffsetDateTime to and from text through
 * one shared formatter, with nullable variants that pass null through.
 */
package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import com.fensanix.kegel.api.util.isoOffsetDateTimeSecondsFormatter
import java.time.LocalDate
import java.time.OffsetDateTime

class RoomDateConverter {

    /**
     * Example: 1970-01-02 is stored as 1, and earlier dates become negative numbers.
     */
    @TypeConverter
    fun fromLocalDate(date: LocalDate): Long = date.toEpochDay()

    @TypeConverter
    fun toLocalDate(epochDay: Long): LocalDate = LocalDate.ofEpochDay(epochDay)

    @TypeConverter
    fun fromOffsetDateTime(value: OffsetDateTime): String {
        // The text keeps the offset, so the same instant written with different offsets gives
        // different strings.
        return value.format(isoOffsetDateTimeSecondsFormatter)
    }

    @TypeConverter
    fun toOffsetDateTime(value: String): OffsetDateTime {
        // Parsing uses the same formatter as writing, so stored text in any other layout throws
        // here.
        return OffsetDateTime.parse(value, isoOffsetDateTimeSecondsFormatter)
    }

    @TypeConverter
    fun fromNullableOffsetDateTime(value: OffsetDateTime?): String? {
        // A null value stays null, so nullable columns hold SQL NULL instead of text.
        return value?.let { fromOffsetDateTime(it) }
    }

    @TypeConverter
    fun toNullableOffsetDateTime(value: String?): OffsetDateTime? {
        return value?.let { toOffsetDateTime(it) }
    }
}
