/*
 * Outcomes a survey payload can resolve to; Track carries an event name and its remaining
 * properties.
 */
package com.fensanix.kegel.feature.survey.presentation.model

import org.json.JSONObject

sealed class SurveyAction {
    data object None : SurveyAction()
    data object Viewed : SurveyAction()
    data object Closed : SurveyAction()
    data class Track(
        val name: String,
        val properties: JSONObject,
    ) : SurveyAction()
}
