/*
 * Maps each difficulty answer from the presentation model to the analytics rating of the same
 * name, one to one.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.analitycs.mapper

import com.fensanix.kegel.feature.fitness.difficulty.rate.presentation.model.FitnessRateDifficultyLevelUI
import com.fensanix.kegel.framework.managers.analytics.FitnessDifficultyRating

fun FitnessRateDifficultyLevelUI.mapToAnalytics(): FitnessDifficultyRating {
    // The when has no else branch, so a new UI value will not compile until it is mapped here.
    return when (this) {
        FitnessRateDifficultyLevelUI.Easy -> FitnessDifficultyRating.Easy
        FitnessRateDifficultyLevelUI.Fine -> FitnessDifficultyRating.Fine
        FitnessRateDifficultyLevelUI.Hard -> FitnessDifficultyRating.Hard
    }
}
