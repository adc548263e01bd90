/*
 * Reports an onboarding video playback error with the video type and error text; json builds a
 * fresh object on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

import org.json.JSONObject

data class OnboardingVideoPlaybackErrorEvent(
    val type: OnboardingVideoType,
    val errorStackTrace: String
) : AnalyticsData(
    eventName = "Onboarding Video Playback Error"
) {
    override val json: JSONObject get() {
        return JSONObject().apply {
            // type is put into the object as given, with no conversion here.
            put("screen type", type)
            put("error message", errorStackTrace)
        }
    }
}
