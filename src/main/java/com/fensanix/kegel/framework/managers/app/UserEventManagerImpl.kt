package com.fensanix.kegel.framework.managers.app

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.withContext

private const val DEFAULT_FIRST_TIME = -1L

/**
 * Keeps the first launch as the time it was recorded; DEFAULT_FIRST_TIME (the storage default)
 * means no launch has been recorded yet.
 */
class UserEventManagerImpl(
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider,
) : UserEventManager {

    override suspend fun updateUserFirstTimeLaunchApp() = withContext(dispatcherProvider.io) {
        storage.firstTimeLaunch = System.currentTimeMillis()
    }

    override suspend fun resetUserFirstTimeLaunchApp() = withContext(dispatcherProvider.io) {
        storage.firstTimeLaunch = DEFAULT_FIRST_TIME
    }

    override suspend fun isFirstTimeLaunch(): Boolean = withContext(dispatcherProvider.io) {
        storage.firstTimeLaunch == DEFAULT_FIRST_TIME
    }
}
