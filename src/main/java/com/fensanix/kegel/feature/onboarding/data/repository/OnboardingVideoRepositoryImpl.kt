package com.fensanix.kegel.feature.onboarding.data.repository

import com.fensanix.kegel.feature.onboarding.data.provider.OnboardingVideoUriProvider
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.domain.model.VideoUri
import com.fensanix.kegel.feature.onboarding.domain.repository.OnboardingVideoRepository

/**
 * Implementation of [OnboardingVideoRepository] that works with [OnboardingVideoUriProvider].
 * @param uriProvider The provider of videos URI.
 */
internal class OnboardingVideoRepositoryImpl(
    private val uriProvider: OnboardingVideoUriProvider
) : OnboardingVideoRepository {

    /**
     * Get [VideoUri] by provided [OnboardingVideoType].
     */
    override fun getVideoUriByType(type: OnboardingVideoType): String = uriProvider.getVideoUriByType(type).value
}
