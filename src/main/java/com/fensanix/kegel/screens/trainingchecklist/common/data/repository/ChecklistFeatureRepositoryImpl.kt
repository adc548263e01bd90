/*
 * Keeps the checklist's shown state, progress and funnel flag in item stores, which act as a
 * cache. When progress or the funnel flag is missing from its store, the repository runs a
 * migration, reads the value from persistent storage and puts it back in the store. Each flow
 * starts with the current value and then follows changes in its store.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.screens.trainingchecklist.common.data.migration.ChecklistFeatureMigrator
import com.fensanix.kegel.screens.trainingchecklist.common.domain.repository.ChecklistFeatureRepository
import com.fensanix.kegel.screens.trainingchecklist.common.storage.ChecklistFeatureStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

class ChecklistFeatureRepositoryImpl(
    private val shownItemStore: ItemStore<Boolean>,
    private val progressItemStore: ItemStore<Int>,
    private val checklistEnabledItemStore: ItemStore<Boolean>,
    private val storage: ChecklistFeatureStorage,
    private val checklistFeatureMigrator: ChecklistFeatureMigrator,
) : ChecklistFeatureRepository {

    /**
     * onStart emits the current value first, which can trigger the migration in
     * getChecklistProgress, and filterNotNull then drops null changes.
     */
    override fun getChecklistProgressFlow(): Flow<Int> {
        return progressItemStore.itemChanges
            .onStart { emit(getChecklistProgress()) }
            .filterNotNull()
    }

    override fun isChecklistFunnelEnabledFlow(): Flow<Boolean> {
        return checklistEnabledItemStore.itemChanges
            .onStart { emit(isChecklistFunnelEnabled()) }
            .filterNotNull()
    }

    override suspend fun isChecklistShown(): Boolean {
        // An unset item counts as not shown.
        return shownItemStore.item == true
    }

    override suspend fun setChecklistShownState(value: Boolean) {
        shownItemStore.setItem(value)
    }

    override suspend fun getChecklistProgress(): Int {
        // When the store holds no progress, the migrator runs first, then the storage value is
        // read and cached, so later calls skip both steps.
        return progressItemStore.item ?: run {
            checklistFeatureMigrator.migrateChecklistCompletedState()
            storage.getChecklistProgress().also { isCompleted ->
                progressItemStore.setItem(isCompleted)
            }
        }
    }

    override suspend fun setChecklistProgress(progress: Int) {
        // Writing to both the store and storage keeps the cached value and the fallback the same.
        progressItemStore.setItem(progress)
        storage.setChecklistProgress(progress)
    }

    override suspend fun isChecklistFunnelEnabled(): Boolean {
        // Same lazy fallback as progress, using the funnel migration.
        return checklistEnabledItemStore.item ?: run {
            checklistFeatureMigrator.migrateChecklistFunnelState()
            storage.isChecklistFunnelEnabled().also { isEnabled ->
                checklistEnabledItemStore.setItem(isEnabled)
            }
        }
    }
}
