/*
 * Tells callers whether a difficulty change request switched the current program.
 */
package com.fensanix.kegel.feature.fitness.difficulty.rate.domain.model

sealed class FitnessDifficultyLevelChangeResult{
    data object Changed: FitnessDifficultyLevelChangeResult()
    data object NotChanged: FitnessDifficultyLevelChangeResult()
}
