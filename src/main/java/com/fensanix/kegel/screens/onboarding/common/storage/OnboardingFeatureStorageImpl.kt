/*
 * Persists two onboarding flags as booleans in a key-value store, each under its own key and read
 * back with a false default. The finished flag can be written from suspend code or synchronously,
 * while the auto-sign-in flag is written only from suspend code.
 */
package com.fensanix.kegel.screens.onboarding.common.storage

import com.fensanix.kegel.common.store.KeyValueStoreApi

private const val KEY_ONBOARDING_FINISHED = "KEY_ONBOARDING_FINISHED"
/**
 * A key that was never written reads as false.
 */
private const val DEFAULT_KEY_ONBOARDING_FINISHED = false

private const val KEY_IS_ONBOARDING_AUTOSIGNIN_COMPLETED =
    "KEY_IS_ONBOARDING_AUTOSIGNIN_COMPLETED"
private const val DEFAULT_IS_ONBOARDING_AUTOSIGNIN_COMPLETED = false

/**
 * Onboarding store impl.
 */
class OnboardingFeatureStorageImpl(
    private val storeApi: KeyValueStoreApi,
) : OnboardingFeatureStorage {
    override suspend fun isOnboardingFinished(): Boolean {
        return storeApi.getBoolean(KEY_ONBOARDING_FINISHED, DEFAULT_KEY_ONBOARDING_FINISHED)
    }

    override suspend fun setOnboardingFinishedState(value: Boolean) {
        storeApi.putBoolean(KEY_ONBOARDING_FINISHED, value)
    }

    override fun setOnboardingFinishedStateSync(value: Boolean) {
        // Writes without suspending, for callers outside a coroutine; reads still go through the
        // suspend getter.
        storeApi.putBooleanSync(KEY_ONBOARDING_FINISHED, value)
    }

    override suspend fun isAutoSignInCompleted(): Boolean {
        return storeApi.getBoolean(
            KEY_IS_ONBOARDING_AUTOSIGNIN_COMPLETED,
            DEFAULT_IS_ONBOARDING_AUTOSIGNIN_COMPLETED,
        )
    }

    override suspend fun setAutoSignInCompleted(value: Boolean) {
        storeApi.putBoolean(KEY_IS_ONBOARDING_AUTOSIGNIN_COMPLETED, value)
    }
}
