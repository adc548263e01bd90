/*
 * Declares completion-flow analytics: completion shown, rating shown, and continue with a rating,
 * each tagged with workout number and difficulty.
 */
package com.fensanix.kegel.feature.fitness.rate.analytics

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel

interface FitnessCompleteAnalyticsSender {

    fun sendCompleteShownEvent(fitnessNumber: String, difficulty: DifficultyLevel)

    fun sendRateShownEvent(fitnessNumber: String, difficulty: DifficultyLevel)

    fun sendRateContinueEvent(
        rate: Int,
        fitnessNumber: String,
        difficulty: DifficultyLevel,
    )
}
