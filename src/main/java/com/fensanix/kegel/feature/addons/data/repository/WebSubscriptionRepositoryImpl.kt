/*
 * Reads the stored web subscription, once or as a stream, mapping it to the domain model, and can
 * clear it. A missing subscription stays null instead of being mapped. The last update time comes
 * from the general storage, not from add-on storage.
 */
package com.fensanix.kegel.feature.addons.data.repository

import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.feature.addons.data.mapper.mapWebSubscriptionToDomain
import com.fensanix.kegel.feature.addons.domain.model.WebSubscription
import com.fensanix.kegel.feature.addons.framework.storage.AddonsStorage
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Implementation of web subscription repository
 */
internal class WebSubscriptionRepositoryImpl(
    private val addonsStorage: AddonsStorage,
    private val storage: Storage,
    private val dispatcherProvider: DispatcherProvider
) : WebSubscriptionRepository {

    override fun getWebSubscriptionFlow(): Flow<WebSubscription?> {
        // Each storage emission is mapped on its own, so observers see every change and get null
        // while nothing is stored.
        return addonsStorage.getWebSubscriptionFlow().map { data ->
            data?.let { mapWebSubscriptionToDomain(it) }
        }
    }

    override suspend fun getWebSubscriptionData(): WebSubscription? {
        val data = addonsStorage.getWebSubscription()
        return data?.let { mapWebSubscriptionToDomain(it) }
    }

    override suspend fun clearWebSubscriptionData() {
        addonsStorage.clearWebSubscriptionData()
    }

    /**
     * The read runs on the IO dispatcher, so a caller on the main thread does not wait on storage
     * access.
     */
    override suspend fun getSubscriptionUpdateTimeMillis(): Long = withContext(dispatcherProvider.io) {
        storage.webSubscriptionUpdateTime
    }
}
