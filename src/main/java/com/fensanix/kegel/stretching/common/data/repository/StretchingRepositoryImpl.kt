/*
 * Serves stretching programs, the current program id, the completed-workout count and the tutorial
 * flag, keeping most values cached in in-memory item stores and persisting them through
 * StretchingStorage. Construction blocks on the io dispatcher until every empty store is filled
 * from storage or bundled assets. The getters then read those cached items, while the flows expose
 * only their non-null changes. Save methods write both the store and storage, and the tutorial
 * reset re-reads storage into the store.
 */
package com.fensanix.kegel.stretching.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.stretching.common.assets.StretchingAssetsProvider
import com.fensanix.kegel.stretching.common.data.mapper.convertToStretchingProgram
import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.common.storage.StretchingStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking

class StretchingRepositoryImpl(
    private val stretchingStorage: StretchingStorage,
    private val stretchingAssetsProvider: StretchingAssetsProvider,
    private val currentProgramIdItemStore: ItemStore<Int>,
    private val stretchingProgramDataItemStore: ItemStore<List<StretchingProgram>>,
    private val dispatcherProvider: DispatcherProvider,
    private val isShowExerciseTutorialEnabledItemStore: ItemStore<Boolean>,
    private val stretchingDefaultProgramDataItemStore: ItemStore<List<StretchingProgram>>,
    private val currentAppLanguageCode: String,
    private val defaultAppLanguageCode: String,
) : StretchingRepository {

    /**
     * Runs before any method can be called, so the getters below that use !! assume each store
     * already holds an item.
     */
    init {
        initItemStores()
    }

    /**
     * filterNotNull drops null emissions, so collectors only receive ids that were actually set.
     */
    override fun getCurrentProgramIdFlow(): Flow<Int> =
        currentProgramIdItemStore.itemChanges.filterNotNull()

    /**
     * Throws NullPointerException if the store holds no item.
     */
    override suspend fun getStretchingProgramsData(): List<StretchingProgram> =
        stretchingProgramDataItemStore.item!!

    /**
     * Returns programs parsed for defaultAppLanguageCode, regardless of the current app language.
     */
    override suspend fun getENStretchingProgramsData(): List<StretchingProgram> =
        stretchingDefaultProgramDataItemStore.item!!

    override fun getCurrentProgramId(): Int =
        currentProgramIdItemStore.item!!

    override suspend fun saveCurrentProgramId(currentProgramId: Int) {
        // The store is updated first, so collectors see the new id even if the storage write then
        // fails.
        currentProgramIdItemStore.setItem(currentProgramId)
        stretchingStorage.saveCurrentProgramId(currentProgramId)
    }

    override suspend fun saveCompleteWorkoutsCount(completeCount: Int) =
        stretchingStorage.saveCompleteWorkoutsCount(completeCount)

    override suspend fun getCompleteWorkoutsCount(): Int =
        stretchingStorage.getCompleteWorkoutsCount()

    override fun isShowExerciseTutorialEnabledFlow(): Flow<Boolean> =
        isShowExerciseTutorialEnabledItemStore.itemChanges.filterNotNull()

    override fun isShowExerciseTutorialEnabled(): Boolean =
        isShowExerciseTutorialEnabledItemStore.item!!

    override suspend fun saveIsShowExerciseTutorialEnabled(isEnabled: Boolean) {
        // Storage is written first here, so a failing write leaves the cached flag unchanged.
        stretchingStorage.saveIsShowExerciseTutorialEnabled(isEnabled)
        isShowExerciseTutorialEnabledItemStore.setItem(isEnabled)
    }

    override suspend fun resetShowExerciseTutorial() {
        stretchingStorage.resetShowExerciseTutorial()
        // Re-reads the flag from storage, so the store and its flow reflect whatever value the
        // reset left.
        updateIsShowExerciseTutorialEnabledItemStore()
    }

    /**
     * Fills every item store that is still empty with data from storage or assets.
     * Stores that already hold an item are left unchanged.
     */
    private fun initItemStores() = runBlocking(dispatcherProvider.io) {
        if (currentProgramIdItemStore.item == null) {
            currentProgramIdItemStore.setItem(stretchingStorage.getCurrentProgramId())
        }
        if (stretchingProgramDataItemStore.item == null) {
            // Each program is converted against the exerciseStages list from the same asset data.
            val stretchingData = stretchingAssetsProvider.getStretchingData(currentAppLanguageCode)
            val programDataList = stretchingData.programs.map { program ->
                program.convertToStretchingProgram(stretchingData.exerciseStages)
            }
            stretchingProgramDataItemStore.setItem(programDataList)
        }
        if (stretchingDefaultProgramDataItemStore.item == null) {
            // Same conversion as above, but built from the default-language assets to feed
            // getENStretchingProgramsData.
            val stretchingData = stretchingAssetsProvider.getStretchingData(defaultAppLanguageCode)
            val programDataList = stretchingData.programs.map { program ->
                program.convertToStretchingProgram(stretchingData.exerciseStages)
            }
            stretchingDefaultProgramDataItemStore.setItem(programDataList)
        }
        if (isShowExerciseTutorialEnabledItemStore.item == null) {
            updateIsShowExerciseTutorialEnabledItemStore()
        }
    }

    /**
     * Shared by initItemStores and resetShowExerciseTutorial, so both paths load the flag in the
     * same way.
     */
    private suspend fun updateIsShowExerciseTutorialEnabledItemStore() {
        isShowExerciseTutorialEnabledItemStore.setItem(
            stretchingStorage.getIsShowExerciseTutorialEnabled()
        )
    }
}
