/*
 * Declares the three analytics calls the rating screen makes: completion screen shown, rating
 * screen shown, and continue pressed with a rate.
 */
package com.fensanix.kegel.stretching.rate.analytics

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel

interface StretchingRateAnalyticsSender {
    fun sendCompleteShownEvent(stretchingNumber: String, difficulty: DifficultyLevel)
    fun sendRateShownEvent(stretchingNumber: String, difficulty: DifficultyLevel)
    fun sendRateContinueEvent(rate: Int, stretchingNumber: String, difficulty: DifficultyLevel)
}
