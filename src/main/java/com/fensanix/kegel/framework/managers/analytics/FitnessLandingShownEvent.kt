/*
 * Reports that the fitness landing screen was shown; it sends an empty JSON object and no
 * properties.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class FitnessLandingShownEvent : AnalyticsData(eventName = "Fitness Landing Shown") {

    override val json: JSONObject
        get() = JSONObject()
}
