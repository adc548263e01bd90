/*
 * Implements the launch repository by reading the stored web subscription update time on the IO
 * dispatcher. The caller suspends until the storage read returns its Long value.
 */
package com.fensanix.kegel.feature.launch.data.repository

import com.fensanix.kegel.feature.launch.domain.repository.LaunchSyncInfoRepository
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.withContext

class LaunchSyncInfoRepositoryImpl(
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider,
) : LaunchSyncInfoRepository {

    override suspend fun getSubscriptionUpdateTimeMillis(): Long = withContext(dispatcherProvider.io) {
        storage.webSubscriptionUpdateTime
    }
}
