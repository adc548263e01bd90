/*
 * Implements the completion analytics by wrapping each call's arguments in its matching event
 * object and passing it to the shared analytics logger; nothing is buffered or validated here, so
 * the three calls may occur in any order and the rate value is forwarded as given.
 */
package com.fensanix.kegel.feature.fitness.rate.analytics

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutCompleteContinueEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutCompleteRateShownEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessWorkoutCompleteShownEvent

internal class FitnessCompleteAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : FitnessCompleteAnalyticsSender {

    override fun sendCompleteShownEvent(fitnessNumber: String, difficulty: DifficultyLevel) {
        analyticsLogger.log(
            FitnessWorkoutCompleteShownEvent(
                fitnessNumber = fitnessNumber,
                difficulty = difficulty.toString(),
            )
        )
    }

    override fun sendRateShownEvent(fitnessNumber: String, difficulty: DifficultyLevel) {
        analyticsLogger.log(
            FitnessWorkoutCompleteRateShownEvent(
                fitnessNumber = fitnessNumber,
                difficulty = difficulty.toString(),
            )
        )
    }

    override fun sendRateContinueEvent(
        rate: Int,
        fitnessNumber: String,
        difficulty: DifficultyLevel,
    ) {
        analyticsLogger.log(
            FitnessWorkoutCompleteContinueEvent(
                rate = rate,
                fitnessNumber = fitnessNumber,
                difficulty = difficulty.toString(),
            )
        )
    }
}
