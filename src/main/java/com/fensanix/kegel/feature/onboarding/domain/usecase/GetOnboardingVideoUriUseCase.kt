/*
 * Exposes the repository lookup as a callable object: invoking it with a video type returns that
 * type's URI string unchanged.
 */
package com.fensanix.kegel.feature.onboarding.domain.usecase

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.domain.repository.OnboardingVideoRepository

class GetOnboardingVideoUriUseCase(private val repository: OnboardingVideoRepository) {

    operator fun invoke(type: OnboardingVideoType) = repository.getVideoUriByType(type)
}
