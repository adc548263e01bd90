/*
 * Survey answer event: the caller supplies the event name along with step, answer and version, and
 * the payload carries those three fields.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data class IntimateAgeSurveyQuestionAnsweredEvent(
    override val eventName: String,
    val step: Int,
    val answer: String,
    val version: Int,
) : AnalyticsData(eventName = eventName) {
    /**
     * Rebuilt on every read: step 3, answer "yes", version 2 gives
     * {"step":3,"answer":"yes","version":2}.
     */
    override val json
        get() =
            JSONObject().apply {
                put("step", step)
                put("answer", answer)
                put("version", version)
            }
}
