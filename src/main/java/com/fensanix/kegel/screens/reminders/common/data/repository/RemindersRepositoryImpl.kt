/*
 * Serves reminder settings from two in-memory ItemStores backed by RemindersStorage: reads use the
 * store first, and writes update the store and then storage. The repeated-reminders flag is loaded
 * during construction, while the last-opened time is loaded lazily, after migration, on first
 * request.
 */
package com.fensanix.kegel.screens.reminders.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.screens.reminders.common.data.migration.RemindersFeatureMigrator
import com.fensanix.kegel.screens.reminders.common.domain.repository.RemindersRepository
import com.fensanix.kegel.screens.reminders.common.storage.RemindersStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking

class RemindersRepositoryImpl(
    private val storage: RemindersStorage,
    private val isRepeatedRemindersEnabledItemStore: ItemStore<Boolean>,
    private val lastTimeOpenedItemStore: ItemStore<Long>,
    private val migrator: RemindersFeatureMigrator,
) : RemindersRepository {

    /**
     * Blocks the constructing thread until the flag is loaded, so isRepeatedRemindersEnabled can
     * dereference the item right after construction.
     */
    init {
        initItemStore()
    }

    override fun isRepeatedRemindersEnabledFlow(): Flow<Boolean> = isRepeatedRemindersEnabledItemStore.itemChanges.filterNotNull()

    override fun isRepeatedRemindersEnabled(): Boolean {
        return isRepeatedRemindersEnabledItemStore.item!!
    }

    override suspend fun setIsRepeatedRemindersEnabled(value: Boolean) {
        isRepeatedRemindersEnabledItemStore.setItem(value)
        storage.setIsRepeatedRemindersEnabled(value)
    }

    override suspend fun getLastTimeOpened(): Long {
        // On a cache miss, migration runs first, so storage holds a value before it is read and
        // cached; later calls return the cached value.
        return lastTimeOpenedItemStore.item ?: run {
            migrator.migrate()
            val value = storage.getLastTimeOpened()
            lastTimeOpenedItemStore.setItem(value)
            return value
        }
    }

    override suspend fun saveLastTimeOpened(value: Long) {
        lastTimeOpenedItemStore.setItem(value)
        storage.setLastTimeOpened(value)
    }

    private fun initItemStore() {
        if(isRepeatedRemindersEnabledItemStore.item != null) return
        runBlocking {
            isRepeatedRemindersEnabledItemStore.setItem(storage.getIsRepeatedRemindersEnabled())
        }
    }
}
