/*
 * Tracks two recap steps, the highest shown and the highest watched, each held in its own item
 * store and persisted as a DTO through the storage. Reads go through loadStep, which uses the
 * store's value or falls back to storage and maps the DTO to the domain model. Writes update the
 * store first and then persist the mapped DTO. reset clears both stores and then the storage.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.repository.recap.IntimateAgeRecapStatusStepRepository
import com.fensanix.kegel.extensions.getOrLoadNullable
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.recap.available.data.mapper.mapIntimateAgeRecapStepToData
import com.fensanix.kegel.feature.intimateage.recap.available.data.mapper.mapIntimateAgeRecapStepToDomain
import com.fensanix.kegel.feature.intimateage.recap.available.data.model.IntimateAgeRecapStepDto
import com.fensanix.kegel.feature.intimateage.recap.available.data.storage.IntimateAgeRecapStatusStepStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

class IntimateAgeRecapStatusStepRepositoryImpl(
    private val storage: IntimateAgeRecapStatusStepStorage,
    private val highestShownStepItemStore: ItemStore<IntimateAgeRecapStep>,
    private val highestWatchedStepItemStore: ItemStore<IntimateAgeRecapStep>,
) : IntimateAgeRecapStatusStepRepository {

    /**
     * Emits the current step from getWatchedStep first, then follows the store's changes.
     * distinctUntilChanged drops a value equal to the one just emitted, such as a first change
     * that repeats the starting step.
     */
    override val watchedStep: Flow<IntimateAgeRecapStep?> =
        highestWatchedStepItemStore
            .itemChanges
            .onStart { emit(getWatchedStep()) }
            .distinctUntilChanged()

    override suspend fun getShownStep(): IntimateAgeRecapStep? =
        loadStep(highestShownStepItemStore, storage::getShownStep)

    override suspend fun setShownStep(step: IntimateAgeRecapStep) {
        highestShownStepItemStore.upsert(step)
        storage.setShownStep(mapIntimateAgeRecapStepToData(step))
    }

    override suspend fun getWatchedStep(): IntimateAgeRecapStep? =
        loadStep(highestWatchedStepItemStore, storage::getWatchedStep)

    override suspend fun setWatchedStep(step: IntimateAgeRecapStep) {
        highestWatchedStepItemStore.upsert(step)
        storage.setWatchedStep(mapIntimateAgeRecapStepToData(step))
    }

    /**
     * Both stores and the storage are cleared, so a later get can bring back a cleared step from
     * neither source.
     */
    override suspend fun reset() {
        highestShownStepItemStore.reset()
        highestWatchedStepItemStore.reset()
        storage.clear()
    }

    // Returns the cached step, loading and mapping it from storage when the store is empty.
    private suspend fun loadStep(
        itemStore: ItemStore<IntimateAgeRecapStep>,
        loadFromStorage: suspend () -> IntimateAgeRecapStepDto?,
    ): IntimateAgeRecapStep? = itemStore
        .getOrLoadNullable {
            // When storage returns no DTO, the result is null and the mapper is not called.
            loadFromStorage()?.let(::mapIntimateAgeRecapStepToDomain)
        }
}
