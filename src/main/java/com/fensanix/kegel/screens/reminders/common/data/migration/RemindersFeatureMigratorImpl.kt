package com.fensanix.kegel.screens.reminders.common.data.migration

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.screens.reminders.common.storage.RemindersStorage
import kotlinx.coroutines.withContext

/**
 * Copies the last opened time from the app storage into the reminders storage if it is not there yet.
 */
class RemindersFeatureMigratorImpl(
    private val appStorage: Storage,
    private val remindersStorage: RemindersStorage,
    private val dispatcherProvider: DispatcherProvider
) : RemindersFeatureMigrator {

    override suspend fun migrate() {
        // An existing reminders value always wins, so this never overwrites it and later calls
        // copy nothing.
        if (remindersStorage.isLastTimeOpenedExist()) return
        // The existence check above runs on the caller's dispatcher; only the copy moves to IO.
        withContext(dispatcherProvider.io) {
            val lastTimeOpened = appStorage.lastTimeOpened
            remindersStorage.setLastTimeOpened(lastTimeOpened)
        }
    }
}
