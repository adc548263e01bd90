/*
 * Survey screen state wrapping SurveyData; initial starts as NotInitialized.
 */
package com.fensanix.kegel.feature.survey.presentation.model

data class SurveyViewState(
    val surveyData: SurveyData,
) {

    companion object {
        val initial = SurveyViewState(surveyData = SurveyData.NotInitialized)
    }

}
