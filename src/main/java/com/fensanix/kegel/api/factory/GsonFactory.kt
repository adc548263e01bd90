/*
 * Builds one shared lenient Gson instance for user progress payloads, with its own handling for
 * Date values.
 */
package com.fensanix.kegel.api.factory

import com.fensanix.kegel.api.util.UserProgressGsonDateAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import java.util.Date

internal object GsonFactory {

    /**
     * The Z pattern expects a numeric offset such as +0000, not a letter suffix.
     */
    private const val SERVER_API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    val userProgressGson: Gson = GsonBuilder()
        .setDateFormat(SERVER_API_DATE_FORMAT)
        .setStrictness(Strictness.LENIENT)
        .apply {
            // A type adapter registered on the builder is checked before the date-format adapter,
            // so Date fields go through UserProgressGsonDateAdapter.
            registerTypeAdapter(Date::class.java, UserProgressGsonDateAdapter())
        }
        .create()
}
