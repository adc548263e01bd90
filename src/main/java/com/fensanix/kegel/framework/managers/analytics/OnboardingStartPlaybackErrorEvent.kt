/*
 * Playback error event for the start screen; json puts errorStackTrace under key "error message"
 * and is rebuilt on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class OnboardingStartPlaybackErrorEvent(
    val errorStackTrace: String
) : AnalyticsData(
    eventName = "Start screen Playback Error"
) {
    override val json: JSONObject get() {
        return JSONObject().apply {
            put("error message", errorStackTrace)
        }
    }
}
