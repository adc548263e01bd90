/*
 * Defines the tutorial story analytics events (shown, completed and closed), each tagged with
 * where the story was opened from. The source is typed as StretchingStorySource, so any
 * implementation can be passed, and StretchingTutorialSource supplies the labels used here through
 * toString. The closed event also records how many videos were watched.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val STRETCHING_HOW_IT_WORKS_SHOWN: String = "Stretching How it works Shown"

private const val STRETCHING_HOW_IT_WORKS_COMPLETED: String = "Stretching How it works Complete"

private const val STRETCHING_HOW_IT_WORKS_CLOSED: String = "Stretching How it works Close"

private const val STRETCHING_TUTORIAL_SHOWN: String = "Stretching Tutorial Story Shown"

private const val STRETCHING_TUTORIAL_COMPLETED: String = "Stretching Tutorial Story Complete"

private const val STRETCHING_TUTORIAL_CLOSED: String = "Stretching Tutorial Story Close"

private const val KEY_SOURCE: String = "Source"

private const val KEY_WATCHED_COUNT: String = "video watched"

private const val SOURCE_FAQ: String = "FAQ"

private const val SOURCE_START: String = "Stretching Start"

private const val SOURCE_EXPERT: String = "Expert Section"

data class StretchingTutorialClosedEvent(
    private val source: StretchingStorySource,
    private val watchedVideoCount: Int,
) : AnalyticsData(STRETCHING_TUTORIAL_CLOSED) {

    /**
     * Example: source Faq with a count of 3 gives a body whose Source entry holds the Faq
     * constant, with the text form FAQ, and whose video watched entry is 3.
     */
    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_SOURCE, source)
            put(KEY_WATCHED_COUNT, watchedVideoCount)
        }
    }
}

data class StretchingTutorialCompletedEvent(
    private val source: StretchingStorySource,
) : AnalyticsData(STRETCHING_TUTORIAL_COMPLETED) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_SOURCE, source)
        }
    }
}

data class StretchingTutorialShownEvent(
    private val source: StretchingStorySource,
) : AnalyticsData(STRETCHING_TUTORIAL_SHOWN) {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put(KEY_SOURCE, source)
        }
    }
}

/**
 * Each constant keeps a label and returns it from toString, so text built from the source shows
 * that label instead of the constant name.
 */
enum class StretchingTutorialSource(
    private val sourceName: String
) : StretchingStorySource {
    Faq(SOURCE_FAQ),
    Start(SOURCE_START);

    override fun toString(): String {
        return sourceName
    }
}
