package com.fensanix.kegel.api.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gson date serializer-deserializer for the API date format.
 * In any case except successful parsing of a Date,
 * we consider a user recently got his progress data.
 */
class UserProgressGsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat: DateFormat = toDateFormat(API_DATE_FORMAT_PATTERN)

    @Synchronized
    override fun serialize(
        date: Date,
        type: Type?,
        jsonSerializationContext: JsonSerializationContext?,
    ): JsonElement = JsonPrimitive(dateFormat.format(date))

    /**
     * SimpleDateFormat is not thread-safe, so each call locks the adapter that owns the shared
     * instance.
     */
    @Synchronized
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): Date? = runCatching {
        // A non-primitive element makes asString throw, and that is caught here the same way as a
        // parse failure.
        dateFormat.parse(jsonElement.asString)
    }.getOrElse {
        // Returns the current time instead of null or an exception. A bad date never fails the
        // whole response.
        Date() // Consider a user recently got his progress data
    }

    // A fixed locale keeps the API format independent of the device's locale
    private fun toDateFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.ENGLISH)

    companion object {
        // Same pattern as ISO_OFFSET_DATE_TIME_SECONDS_PATTERN, for example
        // "2022-02-08T04:30:11+0000".
        const val API_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
