/*
 * Key-value storage contract with suspend getters and setters for strings, string sets, ints,
 * booleans and longs. Each read takes a default used when the key is missing, and Flow readers are
 * offered for strings, ints and booleans.
 */
package com.fensanix.kegel.common.store

import kotlinx.coroutines.flow.Flow

interface KeyValueStoreApi {
    fun contains(key: String): Boolean

    suspend fun getString(key: String, defaultValue: String): String

    fun getStringFlow(key: String, defaultValue: String): Flow<String>

    suspend fun getStringSet(key: String, defaultValue: Set<String>): Set<String>

    fun getIntFlow(key: String, defaultValue: Int): Flow<Int>

    fun getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean>

    suspend fun putString(key: String, value: String)

    suspend fun putStringSync(key: String, value: String)

    suspend fun putBoolean(key: String, value: Boolean)

    /**
     * Unlike putStringSync, this is not suspend, so it can be called outside a coroutine.
     */
    fun putBooleanSync(key: String, value: Boolean)

    suspend fun putInt(key: String, value: Int)

    suspend fun putStringSet(key: String, value: Set<String>)

    suspend fun getInt(key: String, defaultValue: Int): Int

    suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean

    suspend fun getLong(key: String, defaultValue: Long): Long

    suspend fun putLong(key: String, value: Long)
}
