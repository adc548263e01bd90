/*
 * Keeps the onboarding-finished flag in persistent storage, with an in-memory item store as a
 * cache. Reads prefer the cache and fill it from storage on a miss, and both setters write to the
 * cache and to storage.
 */
package com.fensanix.kegel.screens.onboarding.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository.OnboardingFeatureRepository
import com.fensanix.kegel.screens.onboarding.common.storage.OnboardingFeatureStorage
import kotlinx.coroutines.runBlocking

class OnboardingFeatureRepositoryImpl(
    private val storage: OnboardingFeatureStorage,
    private val itemStore: ItemStore<Boolean>,
) : OnboardingFeatureRepository {

    // Cached value first; otherwise read from storage and cache it.
    override suspend fun isOnboardingFinished(): Boolean {
        return itemStore.item
            ?: storage.isOnboardingFinished().also { isOnboardingFinished ->
                itemStore.setItem(isOnboardingFinished)
            }
    }

    override suspend fun setOnboardingFinishedState(value: Boolean) {
        // The suspending setter writes the cache first and storage second, while the sync setter
        // below uses the reverse order.
        itemStore.setItem(value)
        storage.setOnboardingFinishedState(value)
    }

    override fun setOnboardingFinishedStateSync(value: Boolean) {
        storage.setOnboardingFinishedStateSync(value)
        // runBlocking lets this non-suspending method update the cache, blocking the calling
        // thread until setItem returns.
        runBlocking {
            itemStore.setItem(value)
        }
    }
}
