/*
 * Builds the main-screen-shown analytics event from a state string and an optional nested
 * age-result object.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val IA_MAIN_SCREEN_SHOWN = "IA Main Screen Shown"
private const val IA_MAIN_SYNC_ERROR = "IA Main Sync Error"

private const val KEY_ERROR = "error"
private const val KEY_STATE = "state"
private const val KEY_AGE_RESULT = "age result"

class IntimateAgeMainShownEvent(
    private val state: String,
    private val ageResult: JSONObject?
) : AnalyticsData(IA_MAIN_SCREEN_SHOWN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_STATE, state)
            // When ageResult is null the key is left out, so the payload then holds only "state".
            if (ageResult != null) {
                put(KEY_AGE_RESULT, ageResult)
            }
        }
}
