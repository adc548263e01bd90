/*
 * Navigation targets in the fitness feature form a sealed hierarchy, so a when over them can be
 * exhaustive; objects carry no data and data classes carry their arguments.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.model

import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction

sealed class FitnessDestination {
    data object SelectProgramScreen : FitnessDestination()
    data object BackToFitnessMainScreen : FitnessDestination()
    data object LandingFromMainScreen : FitnessDestination()
    data object MainScreenFromLanding : FitnessDestination()
    data object NoWiFiScreen : FitnessDestination()
    data object RateFitnessScreen : FitnessDestination()
    /**
     * The rating is a plain Int, and no range is enforced here.
     */
    data class FitnessFeedbackScreen(val rating: Int) : FitnessDestination()
    data class MessageDifficultyScreen(val action: FitnessRateDifficultyAction) : FitnessDestination()
    data class CommentDifficultyScreen(val action: FitnessRateDifficultyAction) : FitnessDestination()
    /**
     * These are separate objects, so a when can tell the same target apart by its origin.
     */
    data object RateDifficultyFromFeedback : FitnessDestination()
    data object RateDifficultyFromRateFitness : FitnessDestination()
}
