package com.fensanix.kegel.feature.onboarding.data.provider

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.onboarding.domain.model.VideoUri

/**
 * The interface [OnboardingVideoUriProvider] represents set of actions that provide
 * information about an URI of onboarding's video.
 */
internal interface OnboardingVideoUriProvider {
    /**
     * Get video URI by [OnboardingVideoType].
     */
    fun getVideoUriByType(type: OnboardingVideoType): VideoUri
}
