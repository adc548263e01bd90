/*
 * Analytics events for the meditations how-it-works stories (shown, closed and completed), each
 * tagged with a MeditationsHowItWorksSource. The payload is rebuilt on every read of json. As data
 * classes, two events are equal when their constructor values match.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val MEDITATIONS_HOW_IT_WORKS_SHOWN = "Meditations How it works Shown"
private const val MEDITATIONS_HOW_IT_WORKS_CLOSED = "Meditations How it works Close"
private const val MEDITATIONS_HOW_IT_WORKS_COMPLETED = "Meditations How it works Complete"
private const val KEY_SOURCE = "Source"
private const val KEY_WATCHED_COUNT = "stories watched"

data class MeditationsHowItWorksShownEvent(private val source: MeditationsHowItWorksSource) :
    AnalyticsData(MEDITATIONS_HOW_IT_WORKS_SHOWN) {
    override val json get() = JSONObject().apply {
        // The enum itself is put into the JSON object, so its text form is what ends up in the
        // payload.
        put(KEY_SOURCE, source)
    }
}

data class MeditationsHowItWorksClosedEvent(
    private val source: MeditationsHowItWorksSource,
    private val watchedStoriesCount: Int,
) : AnalyticsData(MEDITATIONS_HOW_IT_WORKS_CLOSED) {
    override val json get() = JSONObject().apply {
        put(KEY_SOURCE, source)
        // Only the close event reports progress, as the plain count of stories watched before
        // closing.
        put(KEY_WATCHED_COUNT, watchedStoriesCount)
    }
}

data class MeditationsHowItWorksCompletedEvent(private val source: MeditationsHowItWorksSource) :
    AnalyticsData(MEDITATIONS_HOW_IT_WORKS_COMPLETED) {
    override val json get() = JSONObject().apply {
        put(KEY_SOURCE, source)
    }
}
