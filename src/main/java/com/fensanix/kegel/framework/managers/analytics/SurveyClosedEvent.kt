package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * A singleton with no properties; json builds a fresh empty object on each call.
 */
data object SurveyClosedEvent : AnalyticsData("Survey Closed") {

    override val json: JSONObject get() {
        return JSONObject()
    }
}
