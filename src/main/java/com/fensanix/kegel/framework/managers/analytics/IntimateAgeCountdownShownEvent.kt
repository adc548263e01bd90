/*
 * Provides the countdown-shown analytics event as a single instance whose payload is always an
 * empty JSONObject.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val EVENT_COUNTDOWN_SHOWN = "IA Countdown Shown"

data object IntimateAgeCountdownShownEvent : AnalyticsData(EVENT_COUNTDOWN_SHOWN) {
    override val json: JSONObject
        get() = JSONObject()
}
