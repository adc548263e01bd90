/*
 * Defines the shown, completed and closed events for the intro story, each tagged with a story
 * source under "source", plus the enum of built-in sources. Only the closed event also reports the
 * videoWatched integer. All three getters build a new JSONObject on every read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val IA_INTRO_STORY_COMPLETED = "IA Intro Story Completed"
private const val IA_INTRO_STORY_CLOSED = "IA Intro Story Closed"
private const val IA_INTRO_STORY_SHOWN = "IA Intro Story Shown"

private const val KEY_SOURCE = "source"
private const val KEY_VIDEO_WATCHED = "video watched"

private const val SOURCE_INTRO = "Intro"
private const val SOURCE_MAIN = "Main"

/**
 * Accepts any IntimateAgeStorySource, not just the enum below, and writes it under "source"
 * alongside the videoWatched integer.
 */
data class IntimateAgeIntroStoryClosedEvent(
    private val source: IntimateAgeStorySource,
    private val videoWatched: Int,
) : AnalyticsData(IA_INTRO_STORY_CLOSED) {
    override val json: JSONObject
        get() = JSONObject().apply {
            // The source object is stored as is; for IntimateAgeIntroStorySource the toString
            // override yields "Intro" or "Main" when serialized.
            put(KEY_SOURCE, source)
            put(KEY_VIDEO_WATCHED, videoWatched)
        }
}

data class IntimateAgeIntroStoryCompletedEvent(
    private val source: IntimateAgeStorySource
) : AnalyticsData(IA_INTRO_STORY_COMPLETED) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_SOURCE, source)
        }
}

data class IntimateAgeIntroStoryShownEvent(
    private val source: IntimateAgeStorySource
) : AnalyticsData(IA_INTRO_STORY_SHOWN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_SOURCE, source)
        }
}

/**
 * Implements IntimateAgeStorySource so its values can be passed to all three story events above.
 */
enum class IntimateAgeIntroStorySource(private val sourceName: String) : IntimateAgeStorySource {
    Intro(SOURCE_INTRO),
    Main(SOURCE_MAIN);

    override fun toString() = sourceName
}
