/*
 * Wraps one Gson instance that writes Dates with the 12-hour pattern and reads them through
 * DateDeserializer, which also accepts the 24-hour form.
 */
package com.fensanix.kegel.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.util.Date

internal class GsonWrapper {

    private val gson: Gson = GsonBuilder()
        .setDateFormat(SUPPORTED_12_H_FORMAT)
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .create()

    fun <T> toJson(obj: T): String = gson.toJson(obj)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String, typeOfT: Type): T = gson.fromJson(json, typeOfT) as T
}
