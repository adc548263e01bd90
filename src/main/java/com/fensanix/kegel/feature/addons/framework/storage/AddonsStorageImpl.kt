/*
 * Implements addon storage on a Preferences DataStore through DataStoreManager, which supplies the
 * dataStore, getDataFlowByKey and saveData used here. Each addon and the web subscription live
 * under their own key constant. Reads build a flow for that key, and the one-shot getters take its
 * first emission. Writes save each present section separately. Clearing removes entries through
 * string preference keys with the same names, so readers, writers and clear calls must keep using
 * the same constants.
 */
package com.fensanix.kegel.feature.addons.framework.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fensanix.kegel.feature.addons.data.model.AddonFitnessData
import com.fensanix.kegel.feature.addons.data.model.AddonMeditationsData
import com.fensanix.kegel.feature.addons.data.model.AddonSexologyData
import com.fensanix.kegel.feature.addons.data.model.AddonStretchingData
import com.fensanix.kegel.feature.addons.data.model.AddonsData
import com.fensanix.kegel.feature.addons.data.model.WebSubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The dataStore is passed to DataStoreManager, and the clear methods below edit it directly.
 */
internal class AddonsStorageImpl(
    dataStore: DataStore<Preferences>,
) : AddonsStorage, DataStoreManager(dataStore) {

    /**
     * These flows are built once, at construction, and can be shared by collectors.
     */
    override val stretchingDataFlow: Flow<AddonStretchingData?> =
        getDataFlowByKey<AddonStretchingData>(ADDONS_STRETCHING_DATA)

    override val meditationsDataFlow: Flow<AddonMeditationsData?> =
        getDataFlowByKey<AddonMeditationsData>(ADDONS_MEDITATIONS_DATA)

    override val sexologyDataFlow: Flow<AddonSexologyData?> =
        getDataFlowByKey<AddonSexologyData>(ADDONS_SEXOLOGY_DATA)

    override val fitnessDataFlow: Flow<AddonFitnessData?> =
        getDataFlowByKey<AddonFitnessData>(ADDONS_FITNESS_DATA)

    override val webSubscriptionFlow: Flow<WebSubscriptionData?> =
        getDataFlowByKey<WebSubscriptionData>(WEB_SUBSCRIPTION_DATA)

    /**
     * Each getter builds a new flow and calls first(), which suspends until the DataStore emits
     * and then stops collecting, giving a single read of the key.
     */
    override suspend fun getStretchingData(): AddonStretchingData? =
        getDataFlowByKey<AddonStretchingData>(ADDONS_STRETCHING_DATA).first()

    override suspend fun getMeditationsData(): AddonMeditationsData? =
        getDataFlowByKey<AddonMeditationsData>(ADDONS_MEDITATIONS_DATA).first()

    override suspend fun getSexologyData(): AddonSexologyData? =
        getDataFlowByKey<AddonSexologyData>(ADDONS_SEXOLOGY_DATA).first()

    override suspend fun getFitnessData(): AddonFitnessData? =
        getDataFlowByKey<AddonFitnessData>(ADDONS_FITNESS_DATA).first()

    override suspend fun getWebSubscription(): WebSubscriptionData? =
        getDataFlowByKey<WebSubscriptionData>(WEB_SUBSCRIPTION_DATA).first()

    /**
     * Only non-null sections are written, and null sections keep their earlier stored value. For
     * example, an AddonsData with only fitness set writes ADDONS_FITNESS_DATA and leaves
     * stretching untouched. The web subscription is never written here.
     */
    override suspend fun saveAddonsData(value: AddonsData) {
        value.stretching?.let { data ->
            saveData(data, ADDONS_STRETCHING_DATA)
        }
        value.meditations?.let { data ->
            saveData(data, ADDONS_MEDITATIONS_DATA)
        }
        value.sexology?.let { data ->
            saveData(data, ADDONS_SEXOLOGY_DATA)
        }
        value.fitness?.let { data ->
            saveData(data, ADDONS_FITNESS_DATA)
        }
    }

    override suspend fun clearWebSubscriptionData() {
        // Removing a key that is absent leaves the preferences unchanged.
        dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(WEB_SUBSCRIPTION_DATA))
        }
    }

    override suspend fun clearAllAddonsData() {
        // All five keys are removed in one edit transaction, so readers see them disappear
        // together rather than one at a time.
        dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(ADDONS_STRETCHING_DATA))
            preferences.remove(stringPreferencesKey(ADDONS_MEDITATIONS_DATA))
            preferences.remove(stringPreferencesKey(ADDONS_SEXOLOGY_DATA))
            preferences.remove(stringPreferencesKey(ADDONS_FITNESS_DATA))
            preferences.remove(stringPreferencesKey(WEB_SUBSCRIPTION_DATA))
        }
    }

}

/**
 * These names are the persisted keys, and renaming one leaves the data saved under the old name
 * unreachable.
 */
private const val ADDONS_STRETCHING_DATA: String = "ADDONS_STRETCHING_DATA"
private const val ADDONS_MEDITATIONS_DATA: String = "ADDONS_MEDITATIONS_DATA"
private const val ADDONS_SEXOLOGY_DATA: String = "ADDONS_SEXOLOGY_DATA"
private const val ADDONS_FITNESS_DATA: String = "ADDONS_FITNESS_DATA"
private const val WEB_SUBSCRIPTION_DATA: String = "WEB_SUBSCRIPTION_DATA"
