/*
 * Returns the stored deep-link user email, or an empty string when the repository has none.
 */
package com.fensanix.kegel.domain.usecase.onboarding

import com.fensanix.kegel.framework.repository.onboarding.OnboardingSignInRepository

class GetDeeplinkUserEmailUseCase(
    private val repository: OnboardingSignInRepository,
) {

    operator fun invoke(): String = repository.getDeepLinkUserEmail() ?: ""
}
