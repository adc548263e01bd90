/*
 * Passes the auto sign-in completion flag straight through to onboarding feature storage, with no
 * caching or extra logic.
 */
package com.fensanix.kegel.screens.onboarding.common.data.repository

import com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository.OnboardingAutoSignInRepository
import com.fensanix.kegel.screens.onboarding.common.storage.OnboardingFeatureStorage

class OnboardingAutoSignInRepositoryImpl(
    private val storage: OnboardingFeatureStorage,
) : OnboardingAutoSignInRepository {

    override suspend fun isAutoSignInCompleted(): Boolean {
        return storage.isAutoSignInCompleted()
    }

    override suspend fun setAutoSignInCompleted(value: Boolean) {
        storage.setAutoSignInCompleted(value)
    }
}
