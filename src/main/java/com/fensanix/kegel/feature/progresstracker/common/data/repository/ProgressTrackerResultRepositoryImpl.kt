/*
 * Keeps a progress result in an item store. Saving hands the value to the store's setItem, and
 * reading returns the store's current item, which may be null.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgressResult
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerResultRepository

class ProgressTrackerResultRepositoryImpl(
    private val resultItemStore: ItemStore<SqueezeMuscleProgressResult>,
) : ProgressTrackerResultRepository {

    override suspend fun saveProgressResult(value: SqueezeMuscleProgressResult) {
        resultItemStore.setItem(value)
    }

    override suspend fun getProgressResult(): SqueezeMuscleProgressResult? {
        return resultItemStore.item
    }
}
