/*
 * Typed wrappers over single SharedPreferences keys that share one change-observing flow.
 * Subclasses supply only read(), and the base class turns it into asFlow, falling back to the
 * default on null or on any exception. Most subclasses call the matching SharedPreferences getter,
 * while maps go through Gson JSON and enums through their constant names.
 */
package com.fensanix.kegel.framework.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * One key of a SharedPreferences file, read with its type and default. [asFlow] emits the current
 * value, then the new value after each change of the key (the default when the stored value can't
 * be read as this type).
 */
sealed class Preference<T>(
    protected val preferences: SharedPreferences,
    protected val key: String,
    protected val defaultValue: T,
) {

    protected abstract fun read(): T?

    val asFlow: Flow<T>
        get() = callbackFlow {
            // Every access of asFlow builds a new cold flow, and each collection registers its own
            // listener.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                // A null key means the file was cleared.
                if (changedKey == null || changedKey == key) {
                    // trySend is used because the listener callback can't suspend; if the channel
                    // can't take the value, it is dropped.
                    trySend(readOrDefault())
                }
            }
            // Registering before the first send means a change made just after the initial read is
            // still delivered.
            preferences.registerOnSharedPreferenceChangeListener(listener)
            send(readOrDefault())
            // Keeps the flow open until the collector cancels, then unregisters so the preferences
            // stop calling back.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }

    /**
     * For example, an IntPreference whose key holds a String: getInt throws ClassCastException,
     * which is caught here, so the flow emits the default.
     */
    private fun readOrDefault(): T = runCatching { read() }.getOrNull() ?: defaultValue

    class StringPreference(preferences: SharedPreferences, key: String, defaultValue: String?) :
        Preference<String?>(preferences, key, defaultValue) {
        override fun read(): String? = preferences.getString(key, defaultValue)
    }

    class IntPreference(preferences: SharedPreferences, key: String, defaultValue: Int) :
        Preference<Int>(preferences, key, defaultValue) {
        override fun read(): Int = preferences.getInt(key, defaultValue)
    }

    class BooleanPreference(preferences: SharedPreferences, key: String, defaultValue: Boolean) :
        Preference<Boolean>(preferences, key, defaultValue) {
        override fun read(): Boolean = preferences.getBoolean(key, defaultValue)
    }

    class FloatPreference(preferences: SharedPreferences, key: String, defaultValue: Float) :
        Preference<Float>(preferences, key, defaultValue) {
        override fun read(): Float = preferences.getFloat(key, defaultValue)
    }

    class LongPreference(preferences: SharedPreferences, key: String, defaultValue: Long) :
        Preference<Long>(preferences, key, defaultValue) {
        override fun read(): Long = preferences.getLong(key, defaultValue)
    }

    class StringSetSharePreference(
        preferences: SharedPreferences,
        key: String,
        defaultValue: MutableSet<String>,
    ) : Preference<Set<String>>(preferences, key, defaultValue) {
        /**
         * SharedPreferences forbids modifying the set it returns, so callers must copy it before
         * changing it.
         */
        override fun read(): Set<String>? = preferences.getStringSet(key, defaultValue)
    }

    /**
     * The map is stored as a Gson JSON string; [type] is the map's full generic type.
     */
    class MapPreference<KEY, VALUE>(
        preferences: SharedPreferences,
        key: String,
        defaultValue: Map<KEY, VALUE>,
        private val type: Type,
    ) : Preference<Map<KEY, VALUE>>(preferences, key, defaultValue) {
        /**
         * No stored string gives the default; malformed JSON makes Gson throw, and readOrDefault
         * then yields the default.
         */
        override fun read(): Map<KEY, VALUE>? =
            preferences.getString(key, null)?.let { Gson().fromJson<Map<KEY, VALUE>>(it, type) } ?: defaultValue
    }

    /**
     * The constant is stored by its name; an unknown name reads as [defaultValue].
     */
    class EnumPreference<T : Enum<T>>(
        preferences: SharedPreferences,
        key: String,
        private val enumClass: Class<T>,
        defaultValue: T,
    ) : Preference<T>(preferences, key, defaultValue) {
        /**
         * Names must match exactly, so a stored "low" finds no constant LOW and reads as the
         * default.
         */
        override fun read(): T = preferences.getString(key, null)
            ?.let { name -> enumClass.enumConstants?.firstOrNull { it.name == name } }
            ?: defaultValue
    }
}
