/*
 * Forwards the stretching rating screen's events to the analytics logger, with one event type per
 * method. Each method puts the workout number and the difficulty, turned into text with toString,
 * into its own event object and logs it once.
 */
package com.fensanix.kegel.stretching.rate.analytics

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutCompleteContinueEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutCompleteRateShownEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingWorkoutCompleteShownEvent

class StretchingCompleteAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
): StretchingRateAnalyticsSender {

    override fun sendCompleteShownEvent(stretchingNumber: String, difficulty: DifficultyLevel) {
        analyticsLogger.log(
            StretchingWorkoutCompleteShownEvent(
                stretchingNumber = stretchingNumber,
                difficulty = difficulty.toString()
            )
        )
    }

    override fun sendRateShownEvent(stretchingNumber: String, difficulty: DifficultyLevel) {
        analyticsLogger.log(
            StretchingWorkoutCompleteRateShownEvent(
                stretchingNumber = stretchingNumber,
                difficulty = difficulty.toString()
            )
        )
    }

    /**
     * Only the continue event carries a rate; the view model passes the float rating truncated to
     * an integer.
     */
    override fun sendRateContinueEvent(rate: Int, stretchingNumber: String, difficulty: DifficultyLevel) {
        analyticsLogger.log(
            StretchingWorkoutCompleteContinueEvent(
                rate = rate,
                stretchingNumber = stretchingNumber,
                difficulty = difficulty.toString()
            )
        )
    }
}
