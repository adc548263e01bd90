/*
 * Events for the survey screen; the enum defines one value, Close.
 */
package com.fensanix.kegel.feature.survey.presentation.model

enum class SurveyEvent {
    Close
}
