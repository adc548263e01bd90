/*
 * Survey question-shown event whose name comes from the caller. Its payload holds the step and
 * version, so step 1 with version 2 gives {"step":1,"version":2}.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data class IntimateAgeSurveyQuestionShownEvent(
    override val eventName: String,
    val step: Int,
    val version: Int,
) : AnalyticsData(eventName = eventName) {
    override val json
        get() =
            JSONObject().apply {
                put("step", step)
                put("version", version)
            }
}
