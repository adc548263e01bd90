/*
 * Every argument is a String, so callers format counts and rates before the call. No result comes
 * back to confirm that an event was logged.
 */
package com.fensanix.kegel.stretching.feedback.analytics

/**
 * Feedback screen events. currentProgramName is the name shown to the user; the sender logs the
 * program under its default-locale name.
 */
interface StretchingFeedbackAnalyticsSender {

    fun sendFeedbackShownEvent(workoutCompletesCount: String, currentProgramName: String)

    fun sendFeedbackSkippedEvent(workoutCompletesCount: String, currentProgramName: String, rate: String)

    fun sendFeedbackSentEvent(
        workoutCompletesCount: String,
        currentProgramName: String,
        rate: String,
        comment: String,
    )
}
