/*
 * Lists survey business events, with one value that marks the survey as ready to show.
 */
package com.fensanix.kegel.feature.survey.common.domain.model

enum class SurveyBusinessEvent {

    SurveyReadyToShow
}
