/*
 * Declares suspending calls that log three feedback moments: shown, skipped with a rate, and sent
 * with a rate and comment.
 */
package com.fensanix.kegel.feature.fitness.feedback.analytics

interface FitnessFeedbackAnalyticsSender {

    suspend fun sendFeedbackShownEvent(trainingNumber: String?)

    suspend fun sendFeedbackSkippedEvent(trainingNumber: String?, rate: String?)

    suspend fun sendFeedbackSentEvent(trainingNumber: String?, rate: String?, comment: String?)
}
