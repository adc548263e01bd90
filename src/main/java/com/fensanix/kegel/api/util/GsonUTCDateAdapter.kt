/*
 * Converts Date values to and from JSON strings for Gson through one shared SimpleDateFormat.
 * Serialize and deserialize both lock on the adapter because that formatter is not thread-safe.
 */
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

class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    companion object {
        /**
         * The Z letter writes and reads a numeric offset such as +0100, not a literal Z.
         */
        const val API_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }

    /**
     * No time zone is set, so the formatter uses the JVM default zone.
     */
    private val dateFormat: DateFormat = API_DATE_FORMAT_PATTERN.toDateFormat()

    override fun serialize(date: Date, type: Type?, jsonSerializationContext: JsonSerializationContext?): JsonElement {
        synchronized(this) {
            return JsonPrimitive(dateFormat.format(date))
        }
    }

    override fun deserialize(jsonElement: JsonElement,
                             type: Type?,
                             jsonDeserializationContext: JsonDeserializationContext?): Date {
        synchronized(this) {
            // Unparseable values fall back to the current date
            return try {
                dateFormat.parse(jsonElement.asString)
            } catch (t: Throwable) {
                Date()
            }
        }
    }

    /**
     * Uses the device's default locale.
     */
    private fun String.toDateFormat() = SimpleDateFormat(this, Locale.getDefault())
}
