/*
 * A closed set of survey runtime states, so a when over them can be exhaustive.
 */
package com.fensanix.kegel.feature.survey.common.domain.model

sealed class SurveyRuntimeStatus {

    data object Idle : SurveyRuntimeStatus()

    data object FetchingData : SurveyRuntimeStatus()

    data object DownloadingArchive : SurveyRuntimeStatus()

    data class Error(val cause: Throwable? = null) : SurveyRuntimeStatus()
}
