/*
 * Reads four kinds of addon data from AddonsStorage and turns each into its domain model, either
 * as a Flow that maps every emission or as a single suspend read, with null passed through
 * unchanged and clearing handed straight to storage.
 */
package com.fensanix.kegel.feature.addons.data.repository

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.feature.addons.data.mapper.mapFitnessToDomain
import com.fensanix.kegel.feature.addons.data.mapper.mapMeditationsToDomain
import com.fensanix.kegel.feature.addons.data.mapper.mapSexologyToDomain
import com.fensanix.kegel.feature.addons.data.mapper.mapStretchingToDomain
import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of AddonsRepository that manages addons data via AddonsStorage.
 * Maps between data layer DTOs and domain layer models.
 */
class AddonsRepositoryImpl(
    private val storage: AddonsStorage
) : AddonsRepository {

    /**
     * Each storage emission is mapped in turn, and a null emission stays null rather than being
     * dropped, so collectors can see when the data is absent; the other three Flow getters follow
     * the same pattern.
     */
    override fun getAddonSexologyFlow(): Flow<AddonSexology?> {
        return storage.getSexologyDataFlow().map { dto ->
            dto?.let(::mapSexologyToDomain)
        }
    }

    override fun getAddonMeditationsFlow(): Flow<AddonMeditations?> {
        return storage.getMeditationsDataFlow().map { dto ->
            dto?.let(::mapMeditationsToDomain)
        }
    }

    override fun getAddonStretchingFlow(): Flow<AddonStretching?> {
        return storage.getStretchingDataFlow().map { dto ->
            dto?.let(::mapStretchingToDomain)
        }
    }

    override fun getAddonFitnessFlow(): Flow<AddonFitness?> {
        return storage.getFitnessDataFlow().map { dto ->
            dto?.let(::mapFitnessToDomain)
        }
    }

    /**
     * One-shot read: if storage returns null, the mapper is skipped and null is returned,
     * otherwise the mapped model is returned.
     */
    override suspend fun getAddonSexologyData(): AddonSexology? {
        return storage.getSexologyData()?.let(::mapSexologyToDomain)
    }

    override suspend fun getAddonMeditationsData(): AddonMeditations? {
        return storage.getMeditationsData()?.let(::mapMeditationsToDomain)
    }

    override suspend fun getAddonStretchingData(): AddonStretching? {
        return storage.getStretchingData()?.let(::mapStretchingToDomain)
    }

    override suspend fun getAddonFitnessData(): AddonFitness? {
        return storage.getFitnessData()?.let(::mapFitnessToDomain)
    }

    /**
     * This class keeps no state or cache of its own, so what clearing does to the Flows and reads
     * above is decided entirely by AddonsStorage.
     */
    override suspend fun clearAllAddonsData() {
        storage.clearAllAddonsData()
    }
}
