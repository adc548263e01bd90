/*
 * Reports a difficulty comment by wrapping it in a FitnessDifficultyFeedbackSentEvent and passing
 * it to the injected AnalyticsLogger.
 */
package com.fensanix.kegel.feature.fitness.difficulty.comment.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessDifficultyFeedbackSentEvent

internal class FitnessCommentDifficultyAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : FitnessCommentDifficultyAnalyticsSender {

    override fun sendCommentEvent(comment: String) {
        // The comment text is sent unchanged.
        analyticsLogger.log(FitnessDifficultyFeedbackSentEvent(comment))
    }
}
