/*
 * Sends difficulty analytics through an AnalyticsLogger. A rating is logged unchanged as a
 * feedback event. A level change is logged with both indices and a rating derived from the
 * direction of the move.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.sender

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessDifficultyChangedEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessDifficultyRating
import com.fensanix.kegel.framework.managers.analytics.FitnessRateFeedbackEvent

class FitnessRateDifficultyAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : FitnessRateDifficultyAnalyticsSender {

    override fun sentDifficultyRatingEvent(rating: FitnessDifficultyRating) {
        analyticsLogger.log(FitnessRateFeedbackEvent(rating))
    }

    override fun sendDifficultyChangedEvent(prevDifficultyLevel: Int, nextDifficultyLevel: Int) {
        // The rating is derived here, so callers supply only the two indices.
        val rating = convertToAnalytics(prevDifficultyLevel, nextDifficultyLevel)
        analyticsLogger.log(FitnessDifficultyChangedEvent(rating, prevDifficultyLevel, nextDifficultyLevel))
    }

    private fun convertToAnalytics(prevDifficultyLevel: Int, nextDifficultyLevel: Int): FitnessDifficultyRating {
        // A move to a lower index yields Hard and any other pair yields Easy: 2 to 1 logs Hard, 1
        // to 2 logs Easy.
        return if (prevDifficultyLevel > nextDifficultyLevel) {
            FitnessDifficultyRating.Hard
        } else {
            FitnessDifficultyRating.Easy
        }
    }
}
