/*
 * Single analytics event for the survey answers-saved screen being shown, sent with an empty JSON
 * payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data object IntimateAgeSurveyAnswersSavedShownEvent : AnalyticsData(
    eventName = "IA Survey Answers Saved Shown"
) {
    override val json get() = JSONObject()
}
