/*
 * Sexology-screen analytics event that passes its two strings through unchanged as event
 * properties.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class SexologyMainShownEvent(
    val availableCategories: String,
    val availableCourses: String
) : AnalyticsData("Sexology Screen Shown") {
    /**
     * This custom getter builds a new JSONObject on every read; its keys match the constants in
     * SexologyMainEvent.kt.
     */
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("available categories", availableCategories)
        json.put("available courses", availableCourses)
        return json
    }
}
