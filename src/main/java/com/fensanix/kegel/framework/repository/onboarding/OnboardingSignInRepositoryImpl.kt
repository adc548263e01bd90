/*
 * Backs the deep-link email contract with a single ItemStore: reads return its current item, and
 * writes store any non-null value.
 */
package com.fensanix.kegel.framework.repository.onboarding

import com.fensanix.kegel.common.itemstore.ItemStore

class OnboardingSignInRepositoryImpl(
    private val deepLinkEmailItemStore: ItemStore<String>
): OnboardingSignInRepository {
    override fun getDeepLinkUserEmail(): String? {
        return deepLinkEmailItemStore.item
    }

    override suspend fun setDeepLinkUserEmail(value: String?) {
        // A null value goes to reset() rather than to setItem.
        if (value == null) deepLinkEmailItemStore.reset() else deepLinkEmailItemStore.setItem(value)
    }
}
