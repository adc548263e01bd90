/*
 * Keeps the repeated-reminders flag in an in-memory item store, seeded from persistent storage at
 * construction and written to both on each change, while reads use only the item store.
 */
package com.fensanix.kegel.framework.repository.reminders

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.framework.storage.reminders.RemindersStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking

class RemindersRepositoryImpl(
    private val storage: RemindersStorage,
    private val isRepeatedRemindersEnabledItemStore: ItemStore<Boolean>
) : RemindersRepository {

    init {
        initItemStore()
    }

    override val isRepeatedRemindersEnabledFlow: Flow<Boolean>
        get() = isRepeatedRemindersEnabledItemStore.itemChanges.filterNotNull()

    override val isRepeatedRemindersEnabled: Boolean
        get() = isRepeatedRemindersEnabledItemStore.item!!

    override suspend fun setIsRepeatedRemindersEnabled(value: Boolean) {
        // Memory is updated before storage, so collectors see the new value even if the storage
        // write then fails.
        isRepeatedRemindersEnabledItemStore.setItem(value)
        storage.setIsRepeatedRemindersEnabled(value)
    }

    // Seeds the in-memory item store from persistent storage when it is still empty.
    private fun initItemStore() {
        if (isRepeatedRemindersEnabledItemStore.item != null) return
        // runBlocking makes construction wait on the storage read, blocking the calling thread.
        runBlocking { isRepeatedRemindersEnabledItemStore.setItem(storage.getIsRepeatedRemindersEnabled()) }
    }
}
