/*
 * Gson helpers that turn a value into JSON and back; the reified TypeToken keeps generic type
 * arguments, and null stays null.
 */
package com.fensanix.kegel.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> fromObject(value: T?): String? {
    return value?.let { Gson().toJson(value, object : TypeToken<T>() {}.type) }
}

inline fun <reified T> toObject(json: String?): T? {
    return json?.let { Gson().fromJson<T>(json, object : TypeToken<T>() {}.type) }
}
