/*
 * Keeps the user age as a JSON string in a key-value store under KEY_USER_AGE and decodes it back
 * when read.
 */
package com.fensanix.kegel.feature.intimateage.age.data.storage

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.intimateage.age.data.model.IntimateAgeUserAgeData
import kotlinx.serialization.builtins.nullable

internal class IntimateAgeUserAgeStorageImpl(
    private val storeApi: KeyValueStoreApi,
    private val jsonHolder: JsonHolder,
) : IntimateAgeUserAgeStorage {

    override suspend fun getUserAge(): IntimateAgeUserAgeData? {
        // An empty string means no value, both for a missing key and after clearUserAge, so
        // reading returns null without parsing.
        val data = storeApi.getString(KEY_USER_AGE, "").ifEmpty { null } ?: return null
        return with(jsonHolder.json) { decodeFromString(IntimateAgeUserAgeData.serializer().nullable, data) }
    }

    override suspend fun setUserAge(userAge: IntimateAgeUserAgeData) {
        with(jsonHolder.json) {
            storeApi.putString(KEY_USER_AGE, encodeToString(IntimateAgeUserAgeData.serializer(), userAge))
        }
    }

    override suspend fun clearUserAge() {
        // Clearing writes an empty string instead of removing the key, and getUserAge treats that
        // as absent.
        storeApi.putString(KEY_USER_AGE, "")
    }

}
