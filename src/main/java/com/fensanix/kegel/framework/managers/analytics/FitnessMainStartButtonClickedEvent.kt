/*
 * Reports a tap on the start fitness button; the event sends no properties.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class FitnessMainStartButtonClickedEvent :
    AnalyticsData(eventName = "Start Fitness Button Tapped") {

    override val json: JSONObject
        get() = JSONObject()
}
