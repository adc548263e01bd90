/*
 * Reports the event named Stretching Rate Continue with the given rate, stretching number and
 * difficulty. Its keys are spelled inline and match those in StretchingWorkoutEvents.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class StretchingWorkoutCompleteContinueEvent(
    private val rate: Int,
    private val stretchingNumber: String,
    private val difficulty: String,
) : AnalyticsData("Stretching Rate Continue") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put("rate", rate)
            put("stretching number", stretchingNumber)
            put("difficulty", difficulty)
        }
    }
}
