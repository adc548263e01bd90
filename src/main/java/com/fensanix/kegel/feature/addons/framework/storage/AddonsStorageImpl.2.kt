/*
 * Keeps a web subscription record and four addon records as JSON strings in a key-value store, one
 * key per record. saveAddonsData encodes each part of an AddonsData into its own key. The get
 * methods read a key once, and the Flow methods decode every string a key emits. Clearing writes
 * an empty string, which both read paths turn into null; an absent key reads the same way, because
 * the store is queried with an empty default.
 */
package com.fensanix.kegel.feature.addons.framework.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi
import com.fensanix.kegel.feature.addons.data.model.AddonFitnessData
import com.fensanix.kegel.feature.addons.data.model.AddonMeditationsData
import com.fensanix.kegel.feature.addons.data.model.AddonSexologyData
import com.fensanix.kegel.feature.addons.data.model.AddonStretchingData
import com.fensanix.kegel.feature.addons.data.model.AddonsData
import com.fensanix.kegel.feature.addons.data.model.WebSubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AddonsStorageImpl(private val keyValueStoreApi: KeyValueStoreApi) : AddonsStorage {

    companion object {
        /**
         * These key values name data already on disk, so changing one leaves earlier saved data
         * unread under the old key.
         */
        private const val KEY_WEB_SUBSCRIPTION_DATA = "WEB_SUBSCRIPTION_DATA"
        private const val KEY_SEXOLOGY_DATA = "ADDONS_SEXOLOGY_DATA"
        private const val KEY_MEDITATIONS_DATA = "ADDONS_MEDITATIONS_DATA"
        private const val KEY_STRETCHING_DATA = "ADDONS_STRETCHING_DATA"
        private const val KEY_FITNESS_DATA = "ADDONS_FITNESS_DATA"
    }

    override suspend fun getWebSubscription(): WebSubscriptionData? =
        getDataFromKeyValueStoreApi<WebSubscriptionData>(KEY_WEB_SUBSCRIPTION_DATA)

    override suspend fun getSexologyData(): AddonSexologyData? =
        getDataFromKeyValueStoreApi<AddonSexologyData>(KEY_SEXOLOGY_DATA)

    override suspend fun getMeditationsData(): AddonMeditationsData? =
        getDataFromKeyValueStoreApi<AddonMeditationsData>(KEY_MEDITATIONS_DATA)

    override suspend fun getStretchingData(): AddonStretchingData? =
        getDataFromKeyValueStoreApi<AddonStretchingData>(KEY_STRETCHING_DATA)

    override suspend fun getFitnessData(): AddonFitnessData? =
        getDataFromKeyValueStoreApi<AddonFitnessData>(KEY_FITNESS_DATA)

    override suspend fun saveAddonsData(value: AddonsData) {
        // Each record goes out in its own write with no combined transaction, so a Flow collector
        // on one key can see its new value while later keys still hold old ones.
        keyValueStoreApi.putStringSync(KEY_WEB_SUBSCRIPTION_DATA, Json.encodeToString(value.webSubscription))
        keyValueStoreApi.putStringSync(KEY_SEXOLOGY_DATA, Json.encodeToString(value.sexologyData))
        keyValueStoreApi.putStringSync(KEY_MEDITATIONS_DATA, Json.encodeToString(value.meditationsData))
        keyValueStoreApi.putStringSync(KEY_STRETCHING_DATA, Json.encodeToString(value.stretchingData))
        keyValueStoreApi.putStringSync(KEY_FITNESS_DATA, Json.encodeToString(value.fitnessData))
    }

    /**
     * Clears only the web subscription key; clearAllAddonsData leaves this key alone, so a full
     * wipe needs both calls.
     */
    override suspend fun clearWebSubscriptionData() {
        keyValueStoreApi.putString(KEY_WEB_SUBSCRIPTION_DATA, "")
    }

    /**
     * Uses putString rather than the putStringSync used when saving.
     */
    override suspend fun clearAllAddonsData() {
        keyValueStoreApi.putString(KEY_SEXOLOGY_DATA, "")
        keyValueStoreApi.putString(KEY_MEDITATIONS_DATA, "")
        keyValueStoreApi.putString(KEY_STRETCHING_DATA, "")
        keyValueStoreApi.putString(KEY_FITNESS_DATA, "")
    }

    // An empty stored string means no data and maps to null.
    private inline fun <reified T> getFlowFromKeyValueStoreApi(key: String): Flow<T?> =
        keyValueStoreApi.getStringFlow(key, "").map {
            // A stored JSON null is non-empty and reaches the decoder, which returns null because
            // every caller passes a nullable type argument.
            if (it.isNotEmpty())
                Json.decodeFromString<T>(it)
            else null
        }

    private suspend inline fun <reified T> getDataFromKeyValueStoreApi(key: String): T? {
        val savedData = keyValueStoreApi.getString(key, "")
        // Decoding as T? means a stored JSON null also comes back as null rather than failing.
        return if (savedData.isNotEmpty()) Json.decodeFromString<T?>(savedData) else null
    }

    /**
     * The Flow getters decode with the same Json instance as the one-shot getters, so both read
     * paths agree on the stored format.
     */
    override fun getWebSubscriptionFlow(): Flow<WebSubscriptionData?> =
        getFlowFromKeyValueStoreApi<WebSubscriptionData?>(KEY_WEB_SUBSCRIPTION_DATA)

    override fun getSexologyDataFlow(): Flow<AddonSexologyData?> =
        getFlowFromKeyValueStoreApi<AddonSexologyData?>(KEY_SEXOLOGY_DATA)

    override fun getMeditationsDataFlow(): Flow<AddonMeditationsData?> =
        getFlowFromKeyValueStoreApi<AddonMeditationsData?>(KEY_MEDITATIONS_DATA)

    override fun getStretchingDataFlow(): Flow<AddonStretchingData?> =
        getFlowFromKeyValueStoreApi<AddonStretchingData?>(KEY_STRETCHING_DATA)

    override fun getFitnessDataFlow(): Flow<AddonFitnessData?> =
        getFlowFromKeyValueStoreApi<AddonFitnessData?>(KEY_FITNESS_DATA)
}
