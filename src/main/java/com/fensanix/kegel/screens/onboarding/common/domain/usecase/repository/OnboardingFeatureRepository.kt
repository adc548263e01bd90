/*
 * Declares storage for the onboarding-finished flag, with a blocking setter beside suspend setter
 * and reader.
 */
package com.fensanix.kegel.screens.onboarding.common.domain.usecase.repository

/**
 * Onboarding flag storage
 */
interface OnboardingFeatureRepository {
    fun setOnboardingFinishedStateSync(value: Boolean)
    suspend fun setOnboardingFinishedState(value: Boolean)
    suspend fun isOnboardingFinished(): Boolean
}
