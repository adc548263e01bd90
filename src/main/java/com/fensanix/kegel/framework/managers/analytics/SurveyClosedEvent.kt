package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * A singleton with no properties; getJson builds a fresh empty object on each call.
 */
data object SurveyClosedEvent : AnalyticsData("Survey Closed") {

    override fun getJson(): JSONObject {
        return JSONObject()
    }
}
