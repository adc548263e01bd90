package com.fensanix.kegel.feature.intimateage.surveyanswer.analytics

/**
 * Declares the one analytics call made when the survey answer screen appears.
 */
interface IntimateAgeSurveyAnswerAnalyticsSender {
    fun sendAnswersSavedShown()
}
