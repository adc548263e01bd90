/*
 * Reports Stretching Complete Shown with the stretching number and difficulty. Its body matches
 * StretchingWorkoutCompleteEvent, but the event name differs.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class StretchingWorkoutCompleteShownEvent(
    private val stretchingNumber: String,
    private val difficulty: String,
) : AnalyticsData("Stretching Complete Shown") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put("stretching number", stretchingNumber)
            put("difficulty", difficulty)
        }
    }
}
