/*
 * Reports a failed onboarding video playback, given the video type that failed and the exception
 * raised.
 */
package com.fensanix.kegel.feature.onboarding.analytics

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

interface OnboardingVideoAnalyticsSender {
    fun sendPlaybackErrorEvent(
        type: OnboardingVideoType,
        error: Exception
    )
}
