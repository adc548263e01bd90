/*
 * Stores each recap type's data as a JSON string under its own fixed key in the key-value store.
 * Reads and writes share keyFor for the key and the holder's JSON configuration, so what
 * setRecapData encodes is what getRecapData decodes. An empty string stands for no data.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.storage

import com.fensanix.kegel.common.json.JsonHolder
import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapData
import kotlinx.serialization.builtins.nullable

internal class IntimateAgeRecapDataStorageImpl(private val storeApi: KeyValueStoreApi, private val jsonHolder: JsonHolder) : IntimateAgeRecapDataStorage {
    /**
     * An empty stored string is also the default passed for a missing key, and it maps to null
     * without decoding. The nullable serializer also lets a stored JSON null decode to null.
     */
    override suspend fun getRecapData(type: IntimateAgeRecapType): IntimateAgeRecapData? =
        storeApi.getString(type.keyFor(), "")
            .ifEmpty { null }
            ?.let { jsonHolder.json.decodeFromString(IntimateAgeRecapData.serializer().nullable, it) }

    override suspend fun setRecapData(type: IntimateAgeRecapType, recap: IntimateAgeRecapData) =
        storeApi.putString(
            key = type.keyFor(),
            value = jsonHolder.json.encodeToString(IntimateAgeRecapData.serializer(), recap)
        )

    /**
     * Overwrites each type's key with an empty string instead of removing it, and getRecapData
     * reads that back as null.
     */
    override suspend fun clearRecapData() {
        IntimateAgeRecapType.entries.forEach { recap ->
            storeApi.putString(key = recap.keyFor(), value = "")
        }
    }

    /**
     * The when has no else branch, so adding an entry to the recap type fails to compile until it
     * gets a key here.
     */
    private fun IntimateAgeRecapType.keyFor() = when (this) {
        IntimateAgeRecapType.FirstWeek -> KEY_RECAP_FIRST_WEEK
        IntimateAgeRecapType.SecondWeek -> KEY_RECAP_SECOND_WEEK
    }
}

private const val KEY_RECAP_FIRST_WEEK = "KEY_INTIMATE_AGE_RECAP_FIRST_WEEK"

private const val KEY_RECAP_SECOND_WEEK = "KEY_INTIMATE_AGE_RECAP_SECOND_WEEK"
