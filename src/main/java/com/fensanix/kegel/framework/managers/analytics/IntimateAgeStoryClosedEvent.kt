/*
 * Analytics event on closing the intimate age story, reporting how many videos were watched under
 * "video watched".
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class IntimateAgeStoryClosedEvent(
    private val watchedVideoCount: Int,
) : AnalyticsData("Intimate Age Story Close") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("video watched", watchedVideoCount)
        }

}
