/*
 * Wraps the repository's auto-sign-in completed flag in suspending reads, a set-to-true and a
 * reset-to-false.
 */
package com.fensanix.kegel.core.onboarding.domain

import com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository.OnboardingAutoSignInRepository

class OnboardingAutoSignInCompletedStateUseCase(
    private val repository: OnboardingAutoSignInRepository
) {

    suspend fun isAutoSignInCompleted(): Boolean = repository.isAutoSignInCompleted()

    suspend fun markAutoSignInCompleted() {
        repository.setAutoSignInCompleted(value = true)
    }

    /**
     * Stores false through the same setter that markAutoSignInCompleted uses with true.
     */
    suspend fun clearAutoSignInCompleted() {
        repository.setAutoSignInCompleted(value = false)
    }
}
