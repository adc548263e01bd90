/*
 * Open, started and skipped meditation events share one shape. Each wraps a meditation name,
 * passes its event-name constant to AnalyticsData, and rebuilds a one-key JSON object on every
 * json read. The key constant is shared, so renaming it changes all three payloads at once.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val MEDITATION_OPEN = "Meditation Open"
private const val MEDITATION_STARTED = "Meditation Started"
private const val MEDITATION_SKIPPED = "Meditation Skipped"
private const val MEDITATION_CLOSED = "Meditation Closed"
private const val KEY_MEDITATION_NAME = "name"

class MeditationOpenEvent(private val meditationName: String) : AnalyticsData(MEDITATION_OPEN) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_MEDITATION_NAME, meditationName)
        }
}

class MeditationStartedEvent(private val meditationName: String) : AnalyticsData(MEDITATION_STARTED) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_MEDITATION_NAME, meditationName)
        }
}

class MeditationSkippedEvent(private val meditationName: String) : AnalyticsData(MEDITATION_SKIPPED) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put(KEY_MEDITATION_NAME, meditationName)
        }
}
