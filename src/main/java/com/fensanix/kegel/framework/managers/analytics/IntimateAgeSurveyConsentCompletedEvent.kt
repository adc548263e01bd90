/*
 * Single analytics event for completing the survey consent pop-up, sent with an empty JSON
 * payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data object IntimateAgeSurveyConsentCompletedEvent : AnalyticsData(
    eventName = "IA Survey Consent Pop up Completed"
) {
    override val json get() = JSONObject()
}
