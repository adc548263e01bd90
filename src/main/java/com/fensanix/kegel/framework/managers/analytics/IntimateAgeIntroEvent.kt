/*
 * Builds the intro-shown analytics event from a free-form source string written under "source".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val IA_INTRO_SHOWN = "IA Intro Shown"
private const val KEY_SOURCE = "source"

/**
 * Not a data class, so two events with the same source are not equal to each other.
 */
class IntimateAgeIntroShownEvent(private val source: String) : AnalyticsData(IA_INTRO_SHOWN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_SOURCE, source)
        }
}
