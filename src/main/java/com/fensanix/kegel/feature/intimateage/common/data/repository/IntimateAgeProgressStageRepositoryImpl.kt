/*
 * Keeps the intimate-age progress stage in an item store that is backed by local storage and a
 * network source, and exposes it as domain values. Reads go through loadStage, which fills the
 * item store from storage and falls back to NotStarted. Writes go through saveStage, whether they
 * come from the caller or from a network sync. The flow starts a load when collection begins and
 * maps each non-null stored item to the domain model.
 */
package com.fensanix.kegel.feature.intimateage.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.repository.stage.IntimateAgeProgressStageRepository
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.intimateage.common.data.datasource.IntimateAgeNetworkDataSource
import com.fensanix.kegel.feature.intimateage.common.data.mapper.mapIntimateAgeStatusToData
import com.fensanix.kegel.feature.intimateage.common.data.mapper.mapIntimateAgeStatusToDomain
import com.fensanix.kegel.feature.intimateage.common.data.mapper.mapIntimateAgeStepResponseToProgressStageDto
import com.fensanix.kegel.feature.intimateage.common.data.model.IntimateAgeProgressStageDto
import com.fensanix.kegel.feature.intimateage.common.data.storage.IntimateAgeStorage
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class IntimateAgeProgressStageRepositoryImpl(
    private val storage: IntimateAgeStorage,
    private val dataSource: IntimateAgeNetworkDataSource,
    private val intimateAgeProgressStageItemStore: ItemStore<IntimateAgeProgressStageDto>,
) : IntimateAgeProgressStageRepository {

    /**
     * onStart calls loadStage when collection begins. Null items from itemChanges are dropped
     * instead of being mapped.
     */
    override val progressStage: Flow<IntimateAgeProgressStage>
        get() = intimateAgeProgressStageItemStore.itemChanges
            .onStart { loadStage() }
            .filterNotNull()
            .map { it.mapIntimateAgeStatusToDomain() }

    override suspend fun getProgressStage(): IntimateAgeProgressStage {
        return loadStage().mapIntimateAgeStatusToDomain()
    }

    /**
     * Never yields null, because storage returning nothing is replaced by NotStarted inside the
     * loader handed to getOrLoad.
     */
    private suspend fun loadStage(): IntimateAgeProgressStageDto {
        return intimateAgeProgressStageItemStore.getOrLoad {
            storage.getIntimateAgeProgressStage()
                ?: IntimateAgeProgressStageDto.NotStarted
        }
    }

    override suspend fun setProgressStage(value: IntimateAgeProgressStage) {
        value.mapIntimateAgeStatusToData()
            .saveStage()
    }

    override suspend fun syncProgressStage(userId: String): Result<Unit, Failure> {
        // A failed network call returns its Failure as it is and leaves both the item store and
        // storage untouched.
        val response = dataSource.getStep(userId).getOrElse { return Err(it) }
        // If the response maps to null, nothing is saved, but the result is still Ok.
        response.mapIntimateAgeStepResponseToProgressStageDto()?.saveStage()
        return Ok(Unit)
    }

    /**
     * Updates the item store first, then persists the same DTO to storage.
     */
    private suspend fun IntimateAgeProgressStageDto.saveStage() {
        intimateAgeProgressStageItemStore.upsert(this)
        storage.setIntimateAgeProgressStage(this)
    }
}
