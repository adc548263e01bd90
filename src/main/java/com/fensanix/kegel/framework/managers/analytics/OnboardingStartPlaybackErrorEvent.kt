package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class OnboardingStartPlaybackErrorEvent(
    val errorStackTrace: String
) : AnalyticsData(
    eventName = "Start screen Playback Error"
) {
    override fun getJson(): JSONObject {
        return JSONObject().apply {
            // Same key as the video error event; holds the whole trace string.
            put("error message", errorStackTrace)
        }
    }
}
