/*
 * Reports a close tap on the fitness landing screen, passing the scroll position string unchanged
 * under "scroll".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class FitnessLandingCloseClickedEvent(val scrollPercent: String) :
    AnalyticsData(eventName = "Fitness Landing Close") {

    override val json: JSONObject
        get() = JSONObject().apply {
            put("scroll", scrollPercent)
        }
}
