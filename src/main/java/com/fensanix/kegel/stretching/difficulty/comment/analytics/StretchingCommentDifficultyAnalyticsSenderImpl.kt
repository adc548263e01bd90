/*
 * Sends each difficulty comment to the analytics logger as a single
 * StretchingDifficultyFeedbackSentEvent carrying the text unchanged.
 */
package com.fensanix.kegel.stretching.difficulty.comment.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingDifficultyFeedbackSentEvent

class StretchingCommentDifficultyAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : StretchingCommentDifficultyAnalyticsSender {

    override fun sendCommentEvent(comment: String) {
        analyticsLogger.log(StretchingDifficultyFeedbackSentEvent(comment))
    }
}
