/*
 * Turns each FitnessDestination into one call on NavigationWrapper. Most branches pass a generated
 * Directions action and an options set to navigateSafety. One branch navigates by raw destination
 * id, one pops the fitness graph and re-enters it, and one only pops back to the main screen.
 * Screen arguments such as the rating or action are copied from the destination object into the
 * action. SelectProgramScreen and LandingFromMainScreen use navOptionsBottom; the other navigating
 * branches use navOptions.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.router.internal

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.difficulty.rate.ui.FitnessRateDifficultyFragmentDirections
import com.fensanix.kegel.feature.fitness.feedback.ui.FitnessFeedbackFragmentDirections
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import com.fensanix.kegel.feature.fitness.main.ui.FitnessMainFragmentDirections
import com.fensanix.kegel.feature.fitness.rate.ui.FitnessRateFragmentDirections
import com.fensanix.kegel.feature.plan.ui.PlanFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsBottom
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

/**
 * Holds no state of its own; every move goes through the injected wrapper.
 */
class FitnessInternalRouterImpl(
    private val wrapper: NavigationWrapper,
) : FitnessInternalRouter {

    /**
     * Each Directions action belongs to the fragment named by its class, such as
     * FitnessRateFragment, so the caller is expected to be on that screen when it asks for the
     * destination.
     */
    override fun navigate(destination: FitnessDestination) {
        when (destination) {
            is FitnessDestination.NoWiFiScreen -> {
                wrapper.navigateSafety(
                    directions = FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessNoWIFIFragment(),
                    navOptions = navOptions
                )
            }

            FitnessDestination.SelectProgramScreen -> {
                wrapper.navigateSafety(
                    directions = FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessSelectProgramFragment(),
                    navOptions = navOptionsBottom
                )
            }

            FitnessDestination.RateFitnessScreen -> {
                // Uses the fragment id with null arguments instead of an action, so this branch
                // does not rely on an action defined on a particular source screen.
                wrapper.navigateSafety(
                    R.id.fitnessRateFragment,
                    null,
                    navOptions
                )
            }

            is FitnessDestination.FitnessFeedbackScreen -> {
                // The rating carried by the destination becomes the feedback screen's rate
                // argument.
                wrapper.navigateSafety(
                    directions = FitnessRateFragmentDirections.actionFitnessRateFragmentToFitnessFeedbackFragment(rate = destination.rating),
                    navOptions = navOptions
                )
            }

            FitnessDestination.RateDifficultyFromRateFitness -> {
                wrapper.navigateSafety(
                    directions = FitnessRateFragmentDirections.actionFitnessRateFragmentToFitnessRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }

            FitnessDestination.RateDifficultyFromFeedback -> {
                wrapper.navigateSafety(
                    directions = FitnessFeedbackFragmentDirections.actionFitnessFeedbackFragmentToFitnessRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }

            FitnessDestination.MainScreenFromLanding -> {
                // Removes the fitness graph and everything above it first (inclusive = true), so
                // the following action, defined on PlanFragment, enters a new copy of the graph
                // rather than adding one on top. Swapping the two calls would run the action
                // before the pop.
                wrapper.popBackStack(destinationId = R.id.fitness_graph, inclusive = true)
                wrapper.navigateSafety(
                    directions = PlanFragmentDirections.actionPlanFragmentToFitnessGraph(),
                    navOptions = navOptions
                )
            }

            FitnessDestination.LandingFromMainScreen -> {
                // Passes FitnessInfo as the landing screen's navigation source argument,
                // distinguishing this entry from other ways of opening the landing screen.
                wrapper.navigateSafety(
                    directions = FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessLandingFragment(
                        FitnessLandingNavigationSource.FitnessInfo
                    ),
                    navOptions = navOptionsBottom
                )
            }

            is FitnessDestination.MessageDifficultyScreen -> {
                // The action chosen on the rate-difficulty screen is forwarded unchanged; the
                // comment-difficulty branch below does the same.
                wrapper.navigateSafety(
                    directions = FitnessRateDifficultyFragmentDirections.actionFitnessRateDifficultyFragmentToFitnessMessageDifficultyFragment(
                        action = destination.action
                    ),
                    navOptions = navOptions
                )
            }

            is FitnessDestination.CommentDifficultyScreen -> {
                wrapper.navigateSafety(
                    directions = FitnessRateDifficultyFragmentDirections.actionFitnessRateDifficultyFragmentToFitnessCommentDifficultyFragment(
                        action = destination.action
                    ),
                    navOptions = navOptions
                )
            }

            FitnessDestination.BackToFitnessMainScreen -> {
                // Only pops, with fitnessMainFragment as the target, and passes no navOptions.
                wrapper.popBackStackWhile(popToDestinationId = R.id.fitnessMainFragment)
            }
        }
    }
}
