package com.fensanix.kegel.feature.meditations.feedback.analytics

interface MeditationFeedbackAnalyticsSender {
    fun sendFeedbackShownEvent(meditationName: String, rating: Int)
    fun sendFeedbackSentEvent(meditationName: String, rating: Int, comment: String)
    fun sendFeedbackSkippedEvent(meditationName: String, rating: Int)
}
