/*
 * Reports that the fitness FAQ was shown, sending an empty property object.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class FitnessMainFAQShownEvent : AnalyticsData(eventName = "Fitness FAQ Shown") {

    override val json: JSONObject
        get() = JSONObject()
}
