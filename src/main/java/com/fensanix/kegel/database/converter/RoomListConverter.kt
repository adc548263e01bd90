package com.fensanix.kegel.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores string lists as JSON text through the Gson instance passed to the constructor, turning
 * null and empty lists into null.
 */
class RoomListConverter(
    private val gson: Gson
) {

    /**
     * The reified T lets TypeToken build the List<T> type, so Gson knows the element type when
     * writing.
     */
    private inline fun <reified T> listToJson(list: List<T>?): String? {
        if (list.isNullOrEmpty()) {
            return null
        }

        val listType = TypeToken.getParameterized(List::class.java, T::class.java).type
        return gson.toJson(list, listType)
    }

    /**
     * Null or empty text gives null; otherwise Gson reads the text as a JSON array of T.
     */
    private inline fun <reified T> jsonToList(json: String?): List<T>? {
        if (json.isNullOrEmpty()) {
            return null
        }

        val listType = TypeToken.getParameterized(List::class.java, T::class.java).type
        return gson.fromJson<List<T>>(json, listType)
    }

    @TypeConverter
    fun fromStringList(value: List<String>?): String? {
        // The check is true for both null and empty, so an empty list is stored as null and reads
        // back as null, not as an empty list.
        if (value?.isEmpty() != false) {
            return null
        }

        val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
        return gson.toJson(value, listType)
    }

    @TypeConverter
    fun toStringList(value: String?): List<String>? {
        // Empty text is treated like null; any other text must be a JSON array of strings, or Gson
        // throws.
        if (value.isNullOrEmpty()) {
            return null
        }

        val listType = TypeToken.getParameterized(List::class.java, String::class.java).type
        return gson.fromJson<List<String>>(value, listType)
    }
}
