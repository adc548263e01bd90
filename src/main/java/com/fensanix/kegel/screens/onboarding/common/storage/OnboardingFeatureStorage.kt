package com.fensanix.kegel.screens.onboarding.common.storage

/**
 * Onboarding storage.
 */
interface OnboardingFeatureStorage {

    /**
     * Sync sets onboarding finished state. If the value was set, this store will return true.
     */
    fun setOnboardingFinishedStateSync(value: Boolean)

    /**
     * Async sets onboarding finished state. If the value was set, this store will return true.
     */
    suspend fun setOnboardingFinishedState(value: Boolean)

    /**
     * Returns true, if the onboarding was passed.
     */
    suspend fun isOnboardingFinished(): Boolean

    // Auto sign in completion flag

    suspend fun setAutoSignInCompleted(value: Boolean)
    /**
     * OnboardingFeatureStorageImpl returns false until setAutoSignInCompleted has stored a value,
     * because a missing key falls back to false.
     */
    suspend fun isAutoSignInCompleted(): Boolean
}
