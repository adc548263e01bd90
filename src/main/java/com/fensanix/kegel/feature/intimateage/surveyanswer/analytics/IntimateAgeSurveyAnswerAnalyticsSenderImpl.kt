/*
 * Implements the survey answer analytics call: each call to sendAnswersSavedShown passes the fixed
 * IntimateAgeSurveyAnswersSavedShownEvent object to AnalyticsLogger.logAsync.
 */
package com.fensanix.kegel.feature.intimateage.surveyanswer.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyAnswersSavedShownEvent

internal class IntimateAgeSurveyAnswerAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : IntimateAgeSurveyAnswerAnalyticsSender {
    override fun sendAnswersSavedShown() {
        analyticsLogger.logAsync(IntimateAgeSurveyAnswersSavedShownEvent)
    }
}
