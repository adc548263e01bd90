/*
 * Builds analytics events from difficulty feedback and passes each one to the logger. A level
 * change also carries a rating that is worked out from the direction of the move.
 */
package com.fensanix.kegel.stretching.difficulty.rate.analitycs.sender

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingDifficultyChangedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingDifficultyRating
import com.fensanix.kegel.framework.managers.analytics.StretchingRateFeedbackEvent

class StretchingRateDifficultyAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : StretchingRateDifficultyAnalyticsSender {

    override fun sentDifficultyRatingEvent(
        rating: StretchingDifficultyRating,
    ) {
        // The rating is wrapped unchanged, and no level indexes go with this event.
        val analyticsEvent = StretchingRateFeedbackEvent(rating = rating)
        analyticsLogger.log(analyticsEvent)
    }

    override fun sendDifficultyChangedEvent(
        prevDifficultyLevel: Int,
        nextDifficultyLevel: Int,
    ) {
        // This rating is not picked by the user but inferred by comparing the two indexes.
        val rating = convertToAnalytics(prevDifficultyLevel, nextDifficultyLevel)
        val analyticsEvent = StretchingDifficultyChangedEvent(
            rating = rating,
            prevDifficultyLevel = prevDifficultyLevel,
            nextDifficultyLevel = nextDifficultyLevel,
        )
        analyticsLogger.log(analyticsEvent)
    }

    private fun convertToAnalytics(
        prevDifficultyLevel: Int,
        nextDifficultyLevel: Int,
    ): StretchingDifficultyRating {
        // For example, prev 2 and next 1 gives Hard, while prev 1 and next 2 gives Easy. Equal
        // indexes also give Easy, and Fine is never produced.
        return if (prevDifficultyLevel > nextDifficultyLevel) {
            StretchingDifficultyRating.Hard
        } else {
            StretchingDifficultyRating.Easy
        }
    }
}
