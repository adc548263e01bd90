package com.fensanix.kegel.feature.meditations.feedback.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.MeditationFeedbackSendEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationFeedbackShownEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationFeedbackSkippedEvent

class MeditationFeedbackAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : MeditationFeedbackAnalyticsSender {

    override fun sendFeedbackShownEvent(meditationName: String, rating: Int) {
        analyticsLogger.log(MeditationFeedbackShownEvent(meditationName = meditationName, rating = rating))
    }

    override fun sendFeedbackSentEvent(meditationName: String, rating: Int, comment: String) {
        analyticsLogger.log(MeditationFeedbackSendEvent(meditationName = meditationName, rating = rating, comment = comment))
    }

    override fun sendFeedbackSkippedEvent(meditationName: String, rating: Int) {
        analyticsLogger.log(MeditationFeedbackSkippedEvent(meditationName = meditationName, rating = rating))
    }
}
