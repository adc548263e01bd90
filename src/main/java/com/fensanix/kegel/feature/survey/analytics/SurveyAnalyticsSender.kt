/*
 * Reports survey analytics: named events with JSON properties, plus survey-closed events.
 */
package com.fensanix.kegel.feature.survey.analytics

import org.json.JSONObject

internal interface SurveyAnalyticsSender {
    fun sendSurveyEvent(eventName: String, properties: JSONObject)
    fun sendSurveyClosedEvent()
}
