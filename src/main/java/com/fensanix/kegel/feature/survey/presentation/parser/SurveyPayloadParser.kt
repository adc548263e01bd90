/*
 * Turns a JSON string into a SurveyAction chosen by its action field, returning None for unknown
 * actions, malformed JSON or incomplete track data.
 */
package com.fensanix.kegel.feature.survey.presentation.parser

import com.fensanix.kegel.feature.survey.presentation.model.SurveyAction
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.runCatching
import org.json.JSONObject

fun parsePayload(value: String): SurveyAction {
    val result = runCatching {
        val json = JSONObject(value)
        when (json.optString(ACTION)) {
            ON_QUIZ_VIEWED_ACTION -> SurveyAction.Viewed
            ON_QUIZ_CLOSED_ACTION -> SurveyAction.Closed
            ON_EVENT_TRACK_ACTION -> {
                // A track action without a properties object yields None rather than an empty
                // Track.
                val props = json.optJSONObject(PROPERTIES) ?: return@runCatching SurveyAction.None
                val name = props.optString(EVENT_NAME_PROPERTY)
                // A missing or empty eventName gives None; otherwise eventName is removed from the
                // properties, so {eventName: "a", x: 1} becomes Track("a", {x: 1}).
                if (name.isEmpty()) SurveyAction.None else SurveyAction.Track(name, props.copyWithout(EVENT_NAME_PROPERTY))
            }

            else -> SurveyAction.None
        }
    }
    // Any exception thrown while parsing, such as invalid JSON, becomes None.
    return result.getOrElse { SurveyAction.None }
}

private fun JSONObject.copyWithout(excludeKey: String): JSONObject {
    val copy = JSONObject()
    keys().forEach { key ->
        if (key != excludeKey) copy.put(key, get(key))
    }
    return copy
}

private const val ACTION = "action"
private const val PROPERTIES = "properties"
private const val EVENT_NAME_PROPERTY = "eventName"
private const val ON_QUIZ_VIEWED_ACTION = "onQuizViewed"
private const val ON_QUIZ_CLOSED_ACTION = "onQuizClose"
private const val ON_EVENT_TRACK_ACTION = "onEventTrack"
