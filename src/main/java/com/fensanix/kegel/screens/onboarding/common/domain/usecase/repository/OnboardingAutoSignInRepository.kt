package com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository

/**
 * Onboarding storage for auto sign in state
 */
interface OnboardingAutoSignInRepository {
    /**
     * Stores whether onboarding auto sign in has been marked completed.
     */
    suspend fun setAutoSignInCompleted(value: Boolean)
    suspend fun isAutoSignInCompleted(): Boolean
}
