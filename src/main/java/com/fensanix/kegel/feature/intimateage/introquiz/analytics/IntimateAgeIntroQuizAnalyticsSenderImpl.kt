/*
 * Turns a survey-start source into an IntimateAgeSurveyStartShownEvent and hands it to
 * AnalyticsLogger without waiting for it to be sent.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyStartShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeSurveyStartSource

internal class IntimateAgeIntroQuizAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeIntroQuizAnalyticsSender {

    override fun sendScreenShown(source: IntimateAgeSurveyStartSource) {
        val event = IntimateAgeSurveyStartShownEvent(source = source)
        // logAsync returns at once, so calling this from the main thread does not block the
        // screen.
        analyticsLogger.logAsync(event)
    }
}
