/*
 * Room type converter that stores a List<String> column as one JSON array string through Gson; a
 * null list or a null column stays null.
 */
package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListStringConverter {
    @TypeConverter
    fun fromStringList(value: List<String>?): String? {
        return value?.let { Gson().toJson(value, object : TypeToken<List<String>>() {}.type) }
    }

    @TypeConverter
    fun toStringList(value: String?): List<String>? {
        return value?.let { Gson().fromJson(value, object : TypeToken<List<String>>() {}.type) }
    }
}
