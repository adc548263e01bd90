/*
 * Room type converter that stores a MutableList<String> as a JSON array string through Gson and
 * reads it back; null in either direction gives null without calling Gson.
 */
package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MutableListStringConverter {
    @TypeConverter
    fun fromStringMutableList(value: MutableList<String>?): String? {
        return value?.let { Gson().toJson(value, object : TypeToken<MutableList<String>>() {}.type) }
    }

    @TypeConverter
    fun toStringMutableList(value: String?): MutableList<String>? {
        return value?.let { Gson().fromJson(value, object : TypeToken<MutableList<String>>() {}.type) }
    }
}
