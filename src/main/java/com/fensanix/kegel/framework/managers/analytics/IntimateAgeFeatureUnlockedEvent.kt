/*
 * Builds the feature-unlocked analytics event, recording which screen the unlock was shown from.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val EVENT_FEATURE_UNLOCKED_SHOWN = "IA Feature Unlocked Shown"
private const val KEY_SOURCE = "source"

data class IntimateAgeFeatureUnlockedShownEvent(
    private val source: IntimateAgeFeatureUnlockedSource,
) : AnalyticsData(EVENT_FEATURE_UNLOCKED_SHOWN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            // Stores the enum object itself; its toString override supplies the lowercase name,
            // such as "plan widget", when the JSON is written out.
            put(KEY_SOURCE, source)
        }
}
