/*
 * Defines how an onboarding video's URI string is looked up by video type.
 */
package com.fensanix.kegel.feature.onboarding.domain.repository

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

interface OnboardingVideoRepository {

    fun getVideoUriByType(type: OnboardingVideoType): String
}
