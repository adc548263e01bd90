/*
 * Analytics event shown when a feature unlock becomes available, logged as "IA Feature Unlocked
 * Shown" with the source under "source".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val KEY_SOURCE = "source"
private const val PLAN_WIDGET = "plan widget"
private const val PLAN = "plan"
private const val MAIN_SCREEN = "main screen"

private const val EVENT_RECOUNT_AVAILABLE_SHOWN = "IA Feature Unlocked Shown"

data class IntimateAgeRecountAvailableShownEvent(
    private val source: IntimateAgeRecountAvailableAnalyticsSource,
) : AnalyticsData(EVENT_RECOUNT_AVAILABLE_SHOWN) {

    override val json: JSONObject
        get() = JSONObject().apply {
            // The enum instance is put directly; its toString override supplies the label text.
            put(KEY_SOURCE, source)
        }

}
