/*
 * Reports that the main fitness screen was shown, sending no properties.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class FitnessMainShownEvent : AnalyticsData(eventName = "Fitness Main Shown") {

    override val json: JSONObject
        get() = JSONObject()
}
