/*
 * Each migration first checks the checklist storage and returns if it already has an entry, so it
 * copies at most once and never overwrites. Only the read from the app Storage moves to the io
 * dispatcher. The existence check and the write run on the caller's context.
 */
package com.fensanix.kegel.screens.trainingchecklist.common.data.migration

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.trainingchecklist.common.storage.ChecklistFeatureStorage
import kotlinx.coroutines.withContext

/**
 * Copies the checklist progress and funnel state from the app storage into the checklist storage
 * when that storage holds no value of its own yet.
 */
class ChecklistFeatureMigratorImpl(
    private val storage: Storage,
    private val checklistFeatureStorage: ChecklistFeatureStorage,
    private val dispatcherProvider: DispatcherProvider
) : ChecklistFeatureMigrator {

    /**
     * Silences the deprecation warning on the app Storage properties, which this class only reads
     * in order to copy them.
     */
    @Suppress("DEPRECATION")
    override suspend fun migrateChecklistCompletedState() {
        // A value already in the checklist storage always wins.
        if (checklistFeatureStorage.isChecklistProgressExist()) return
        val progress = withContext(dispatcherProvider.io) { storage.checklistProgress }
        checklistFeatureStorage.setChecklistProgress(progress)
    }

    @Suppress("DEPRECATION")
    override suspend fun migrateChecklistFunnelState() {
        if (checklistFeatureStorage.isChecklistFunnelEnabledExist()) return
        // An existing entry is kept even when it holds false, because only its existence is
        // checked.
        val isEnabled = withContext(dispatcherProvider.io) { storage.isChecklistFunnelStateActive }
        checklistFeatureStorage.setChecklistFunnelEnabled(isEnabled)
    }
}
