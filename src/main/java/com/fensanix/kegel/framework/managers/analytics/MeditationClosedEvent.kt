/*
 * Event for closing a meditation, with the meditation named under "name". As a plain class it
 * compares by identity, unlike the data classes nearby.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class MeditationClosedEvent(private val meditationName: String) : AnalyticsData(
    eventName = "Meditation Closed",
) {
    override val json
        get() = JSONObject().apply {
            put("name", meditationName)
        }
}
