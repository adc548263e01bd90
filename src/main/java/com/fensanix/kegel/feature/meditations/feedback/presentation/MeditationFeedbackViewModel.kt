package com.fensanix.kegel.feature.meditations.feedback.presentation

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.feature.meditations.feedback.analytics.MeditationFeedbackAnalyticsSender

class MeditationFeedbackViewModel(
    private val rating: Int,
    private val meditationName: String,
    private val meditationFeedbackAnalyticsSender: MeditationFeedbackAnalyticsSender,
) : BaseViewModel() {

    fun sendFeedbackShownEvent() {
        meditationFeedbackAnalyticsSender.sendFeedbackShownEvent(meditationName, rating)
    }

    fun sendFeedbackSentEvent(comment: String) {
        meditationFeedbackAnalyticsSender.sendFeedbackSentEvent(meditationName, rating, comment)
    }

    fun sendFeedbackSkippedEvent() {
        meditationFeedbackAnalyticsSender.sendFeedbackSkippedEvent(meditationName, rating)
    }
}
