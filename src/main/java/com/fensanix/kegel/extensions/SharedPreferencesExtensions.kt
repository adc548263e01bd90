/*
 * Factory extensions that wrap one SharedPreferences key in a typed Preference object, passing the
 * receiver, key and default straight through. The map variant also builds the Gson type its
 * wrapper receives.
 */
package com.fensanix.kegel.extensions

import android.content.SharedPreferences
import com.fensanix.kegel.framework.storage.Preference.BooleanPreference
import com.fensanix.kegel.framework.storage.Preference.EnumPreference
import com.fensanix.kegel.framework.storage.Preference.FloatPreference
import com.fensanix.kegel.framework.storage.Preference.IntPreference
import com.fensanix.kegel.framework.storage.Preference.LongPreference
import com.fensanix.kegel.framework.storage.Preference.MapPreference
import com.fensanix.kegel.framework.storage.Preference.StringPreference
import com.fensanix.kegel.framework.storage.Preference.StringSetSharePreference
import com.google.gson.reflect.TypeToken

fun SharedPreferences.getStringPreference(
    key: String,
    defaultValue: String = ""
) = StringPreference(this, key, defaultValue)

fun SharedPreferences.getIntPreference(
    key: String,
    defaultValue: Int
) = IntPreference(this, key, defaultValue)

fun SharedPreferences.getBooleanPreference(
    key: String,
    defaultValue: Boolean = false
) = BooleanPreference(this, key, defaultValue)

fun SharedPreferences.getFloatPreference(
    key: String,
    defaultValue: Float
) = FloatPreference(this, key, defaultValue)

fun SharedPreferences.getLongPreference(
    key: String,
    defaultValue: Long
) = LongPreference(this, key, defaultValue)

/**
 * Reified KEY and VALUE build the Map type at the call site; for example, getMapPreference<String,
 * Int>("k") yields Map<String, Int>. Only outer classes are captured, so a VALUE of List<Int>
 * loses its Int argument.
 */
inline fun <reified KEY, reified VALUE> SharedPreferences.getMapPreference(
    key: String,
    defaultValue: Map<KEY, VALUE> = emptyMap()
) = MapPreference(
    this,
    key,
    defaultValue,
    TypeToken.getParameterized(Map::class.java, KEY::class.java, VALUE::class.java).type
)

/**
 * T is not reified here, so the enum class is passed in explicitly.
 */
fun <T : Enum<T>> SharedPreferences.getEnumPreference(
    key: String,
    enumClass: Class<T>,
    defaultValue: T
) = EnumPreference(this, key, enumClass, defaultValue)

/**
 * A fresh HashSet is made for each call that omits the default.
 */
fun SharedPreferences.getStringSetPreference(
    key: String,
    defaultValue: MutableSet<String> = hashSetOf()
) = StringSetSharePreference(this, key, defaultValue)
