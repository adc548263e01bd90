/*
 * Converts a JSON string into a Date by parsing it with the 12-hour pattern and, if that throws
 * anything, again with the 24-hour pattern, both under an English locale. Each attempt builds a
 * new SimpleDateFormat, so no formatter state is kept between calls.
 */
package com.fensanix.kegel.utils

import com.fensanix.kegel.extensions.orZero
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(
        element: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Date {
        val dateString = element.asString
        val time = parseTime(dateString)
        return Date(time)
    }

    // Tries the 12-hour format first and falls back to the 24-hour one
    private fun parseTime(dateString: String): Long {
        return try {
            parseTime(
                SimpleDateFormat(
                    SUPPORTED_12_H_FORMAT,
                    Locale.ENGLISH
                ), dateString
            )
        } catch (e: Exception) {
            // Exceptions from this second attempt are not caught, so a string that matches neither
            // pattern makes deserialization fail.
            parseTime(
                SimpleDateFormat(
                    SUPPORTED_24_H_FORMAT,
                    Locale.ENGLISH
                ), dateString
            )
        }
    }

    private fun parseTime(simpleDateFormat: SimpleDateFormat, dateString: String): Long {
        return simpleDateFormat.parse(dateString)?.time.orZero()
    }
}
