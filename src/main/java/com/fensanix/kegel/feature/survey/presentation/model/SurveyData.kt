/*
 * Survey content is NotInitialized until a base URL and HTML content exist.
 */
package com.fensanix.kegel.feature.survey.presentation.model

sealed class SurveyData {
    data object NotInitialized : SurveyData()
    data class Initialized(
        val baseUrl: String,
        val htmlContent: String,
    ) : SurveyData()
}
