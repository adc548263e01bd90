/*
 * Declares storage for per-addon data (stretching, meditations, sexology, fitness) and web
 * subscription data. Each value can be read either as a Flow or as a one-shot suspend value.
 * Writes arrive as one AddonsData bundle, and removal covers either the web subscription alone or
 * everything.
 */
package com.fensanix.kegel.feature.addons.framework.storage

import com.fensanix.kegel.feature.addons.data.model.AddonFitnessData
import com.fensanix.kegel.feature.addons.data.model.AddonMeditationsData
import com.fensanix.kegel.feature.addons.data.model.AddonSexologyData
import com.fensanix.kegel.feature.addons.data.model.AddonStretchingData
import com.fensanix.kegel.feature.addons.data.model.AddonsData
import com.fensanix.kegel.feature.addons.data.model.WebSubscriptionData
import kotlinx.coroutines.flow.Flow

interface AddonsStorage {

    /**
     * Each flow emits a nullable value, so collectors must handle the case where nothing is stored
     * for that addon.
     */
    fun getStretchingDataFlow(): Flow<AddonStretchingData?>
    fun getMeditationsDataFlow(): Flow<AddonMeditationsData?>
    fun getSexologyDataFlow(): Flow<AddonSexologyData?>
    fun getFitnessDataFlow(): Flow<AddonFitnessData?>
    fun getWebSubscriptionFlow(): Flow<WebSubscriptionData?>

    /**
     * Suspend counterparts of the flows, returning one current snapshot instead of a stream.
     */
    suspend fun getStretchingData(): AddonStretchingData?
    suspend fun getMeditationsData(): AddonMeditationsData?
    suspend fun getSexologyData(): AddonSexologyData?
    suspend fun getFitnessData(): AddonFitnessData?
    suspend fun getWebSubscription(): WebSubscriptionData?
    suspend fun saveAddonsData(value: AddonsData)
    suspend fun clearWebSubscriptionData()
    suspend fun clearAllAddonsData()
}
