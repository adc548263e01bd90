/*
 * Single analytics event for showing the survey consent pop-up, sent with an empty JSON payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data object IntimateAgeSurveyConsentShownEvent : AnalyticsData(
    eventName = "IA Survey Consent Pop up Shown",
) {
    override val json get() = JSONObject()
}
