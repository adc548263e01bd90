/*
 * Survey start-screen event tagged with the place the survey was started from.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data class IntimateAgeSurveyStartShownEvent(
    private val source: IntimateAgeSurveyStartSource,
) : AnalyticsData(eventName = "IA Survey Start Screen Shown") {
    override val json
        get() =
            JSONObject().apply {
                // Stores the enum itself; its toString gives the lower-case label, so PlanWidget
                // becomes "plan widget".
                put("source", source)
            }
}
