/*
 * Contract for reading, and suspendingly writing, an email obtained from deep links.
 */
package com.fensanix.kegel.framework.repository.onboarding

interface OnboardingSignInRepository {
    suspend fun setDeepLinkUserEmail(value: String?)

    fun getDeepLinkUserEmail(): String?
}
