/*
 * Adapts a SharedPreferences instance to KeyValueStoreApi, offering suspend reads, suspend or
 * blocking writes, and a flow per key. Suspend reads move to the io dispatcher from the injected
 * DispatcherProvider. Suspend writes stay on the caller's thread and use apply, so the disk write
 * happens in the background. The two Sync writes use commit, which returns only after the value is
 * written. The flow getters come from preference extension helpers, with null emissions removed.
 */
package com.fensanix.kegel.common.store

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fensanix.kegel.extensions.getBooleanPreference
import com.fensanix.kegel.extensions.getIntPreference
import com.fensanix.kegel.extensions.getStringPreference
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class KeyValueStoreApiImpl(
    private val preferences: SharedPreferences,
    private val dispatcherProvider: DispatcherProvider
) : KeyValueStoreApi {

    /**
     * Any null the wrapped preference emits is dropped, so collectors only ever see non-null
     * values.
     */
    override fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
        preferences.getBooleanPreference(key, defaultValue)
            .asFlow
            .filterNotNull()

    override fun getIntFlow(key: String, defaultValue: Int): Flow<Int> =
        preferences.getIntPreference(key, defaultValue)
            .asFlow
            .filterNotNull()

    /**
     * Calling edit without commit applies the change: memory is updated at once and the disk write
     * is queued, so no dispatcher switch is needed.
     */
    override suspend fun putBoolean(key: String, value: Boolean) =
        preferences.edit { putBoolean(key, value) }

    override fun putBooleanSync(key: String, value: Boolean) {
        // commit = true blocks the calling thread until the write finishes, and there is no
        // dispatcher switch, so a main-thread caller waits on disk.
        preferences.edit(commit = true) { putBoolean(key, value) }
    }

    override suspend fun getBoolean(
        key: String,
        defaultValue: Boolean
    ): Boolean = withContext(dispatcherProvider.io) {
        preferences.getBoolean(key, defaultValue)
    }

    override suspend fun putLong(key: String, value: Long) =
        preferences.edit { putLong(key, value) }

    override suspend fun getLong(key: String, defaultValue: Long): Long =
        withContext(dispatcherProvider.io) {
            preferences.getLong(key, defaultValue)
        }

    override suspend fun putInt(key: String, value: Int) =
        preferences.edit { putInt(key, value) }

    override suspend fun getInt(key: String, defaultValue: Int): Int =
        withContext(dispatcherProvider.io) {
            preferences.getInt(key, defaultValue)
        }

    override suspend fun putString(key: String, value: String) =
        preferences.edit { putString(key, value) }

    override suspend fun putStringSync(key: String, value: String) {
        // Unlike putBooleanSync, this blocking commit runs on the io dispatcher, so the caller
        // suspends instead of blocking.
        withContext(dispatcherProvider.io) {
            preferences.edit(commit = true) { putString(key, value) }
        }
    }

    override suspend fun getString(key: String, defaultValue: String): String {
        return withContext(dispatcherProvider.io) {
            // getString can return null if null was stored under the key, and the elvis turns that
            // into defaultValue.
            preferences.getString(key, defaultValue) ?: defaultValue
        }
    }

    override suspend fun getStringSet(
        key: String,
        defaultValue: Set<String>
    ): Set<String> {
        return withContext(dispatcherProvider.io) {
            preferences.getStringSet(key, defaultValue) ?: defaultValue
        }
    }

    override suspend fun putStringSet(key: String, value: Set<String>) =
        preferences.edit { putStringSet(key, value) }

    override fun getStringFlow(key: String, defaultValue: String): Flow<String> =
        preferences.getStringPreference(key, defaultValue)
            .asFlow
            .filterNotNull()

    /**
     * Runs on the calling thread with no dispatcher switch.
     */
    override fun contains(key: String) =
        preferences.contains(key)
}
