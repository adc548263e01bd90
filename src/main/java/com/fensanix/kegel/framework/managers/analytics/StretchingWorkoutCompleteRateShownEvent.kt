/*
 * Reports Stretching Rate Shown with the stretching number and difficulty, using the same inline
 * key strings as the complete and continue events.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class StretchingWorkoutCompleteRateShownEvent(
    private val stretchingNumber: String,
    private val difficulty: String,
) : AnalyticsData("Stretching Rate Shown") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put("stretching number", stretchingNumber)
            put("difficulty", difficulty)
        }
    }
}
