/*
 * Contract for reporting two analytics events: a difficulty rating, and a move between two
 * difficulty levels given as integer indices.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.sender

import com.fensanix.kegel.framework.managers.analytics.FitnessDifficultyRating

interface FitnessRateDifficultyAnalyticsSender {

    fun sentDifficultyRatingEvent(rating: FitnessDifficultyRating)

    fun sendDifficultyChangedEvent(
        prevDifficultyLevel: Int,
        nextDifficultyLevel: Int,
    )
}
