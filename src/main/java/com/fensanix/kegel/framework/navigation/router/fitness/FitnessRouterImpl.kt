/*
 * Maps each fitness destination to one or two calls on NavigationWrapper, or hands the paywall
 * case to BillingRouter. Most branches use an action generated for the fragment expected to be on
 * top at that moment, so each branch relies on that screen being current. This is why one target,
 * such as the difficulty rating or the landing, has separate destinations for each starting
 * screen. Branches carrying data use is checks, and the smart cast lets them read fields like
 * rating or action from the destination. Exits pop back to a known fragment id instead of
 * navigating forward.
 */
package com.fensanix.kegel.framework.navigation.router.fitness

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.fitness.difficulty.rate.ui.FitnessRateDifficultyFragmentDirections
import com.fensanix.kegel.feature.fitness.feedback.ui.FitnessFeedbackFragmentDirections
import com.fensanix.kegel.feature.fitness.landing.ui.model.FitnessLandingNavigationSource
import com.fensanix.kegel.feature.fitness.main.ui.FitnessMainFragmentDirections
import com.fensanix.kegel.feature.fitness.rate.ui.FitnessRateFragmentDirections
import com.fensanix.kegel.feature.plan.ui.PlanFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsBottom
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

class FitnessRouterImpl(
    private val wrapper: NavigationWrapper,
    private val billingRouter: BillingRouter,
) : FitnessRouter {

    override fun navigate(destination: Destination.Fitness) {
        when (destination) {
            is Destination.Fitness.MainFitnessScreen -> wrapper.navigateSafety(
                PlanFragmentDirections.actionPlanFragmentToFitnessGraph(),
                navOptions = navOptions
            )
            is Destination.Fitness.NoWiFiScreen -> wrapper.navigateSafety(
                FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessNoWIFIFragment(),
                navOptions = navOptions
            )
            // Selecting a program uses navOptionsBottom instead of navOptions, as does the landing
            // opened from the main screen.
            Destination.Fitness.SelectProgramScreen -> wrapper.navigateSafety(
                FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessSelectProgramFragment(),
                navOptions = navOptionsBottom
            )
            // The paywall is not opened here; BillingRouter receives the shared options and a
            // fixed screen type label.
            Destination.Fitness.Billing -> billingRouter.goToBillingGraph(
                navOptions = navOptions,
                billingScreenType = "Fitness Paywall"
            )
            // Navigates by destination id with no arguments instead of a generated action, so no
            // starting fragment is named here.
            Destination.Fitness.RateFitnessScreen -> wrapper.navigateSafety(
                R.id.fitnessRateFragment,
                null,
                navOptions = navOptions,
            )
            is Destination.Fitness.FitnessFeedbackScreen -> wrapper.navigateSafety(
                FitnessRateFragmentDirections.actionFitnessRateFragmentToFitnessFeedbackFragment(
                    rate = destination.rating
                ),
                navOptions = navOptions
            )
            // Same target as the next branch: this one starts from the rate screen and the next
            // from the feedback screen, because each action is defined on its own source fragment.
            Destination.Fitness.RateDifficultyFromRateFitness -> wrapper.navigateSafety(
                FitnessRateFragmentDirections.actionFitnessRateFragmentToFitnessRateDifficultyFragment(),
                navOptions = navOptions
            )
            Destination.Fitness.RateDifficultyFromFeedback -> wrapper.navigateSafety(
                FitnessFeedbackFragmentDirections.actionFitnessFeedbackFragmentToFitnessRateDifficultyFragment(),
                navOptions = navOptions
            )
            // Order matters. The landing action is defined on FitnessMainFragment, so the fitness
            // graph must be entered first. Swapping the calls would try to run that action from
            // the plan screen, which holds the action into the fitness graph.
            Destination.Fitness.LandingFromKegelTraining -> {
                wrapper.navigateSafety(
                    PlanFragmentDirections.actionPlanFragmentToFitnessGraph(),
                    navOptions = navOptions
                )
                // Tags the landing with the Plan source; the main-screen path below tags it
                // FitnessInfo instead.
                wrapper.navigateSafety(
                    FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessLandingFragment(
                        source = FitnessLandingNavigationSource.Plan
                    ),
                    navOptions = navOptions
                )

            }
            // Pops the whole fitness graph, landing included, and then enters it again. Back
            // therefore no longer returns to the landing. The re-entry action belongs to
            // PlanFragment, which must be on top after the pop.
            Destination.Fitness.MainScreenFromLanding -> {
                wrapper.popBackStack(R.id.fitness_graph, true)
                wrapper.navigateSafety(
                    PlanFragmentDirections.actionPlanFragmentToFitnessGraph(),
                    navOptions
                )
            }
            // Unlike the plan path, this opens the landing from inside the fitness graph in one
            // step, marks the source as FitnessInfo and uses navOptionsBottom.
            Destination.Fitness.LandingFromMainScreen -> wrapper.navigateSafety(
                FitnessMainFragmentDirections.actionFitnessMainFragmentToFitnessLandingFragment(
                    source = FitnessLandingNavigationSource.FitnessInfo
                ),
                navOptions = navOptionsBottom
            )
            is Destination.Fitness.MessageDifficultyScreen -> wrapper.navigateSafety(
                FitnessRateDifficultyFragmentDirections.actionFitnessRateDifficultyFragmentToFitnessMessageDifficultyFragment(
                    action = destination.action
                ),
                navOptions = navOptions
            )
            is Destination.Fitness.CommentDifficultyScreen -> wrapper.navigateSafety(
                FitnessRateDifficultyFragmentDirections.actionFitnessRateDifficultyFragmentToFitnessCommentDifficultyFragment(
                    action = destination.action
                ),
                navOptions = navOptions
            )
            // Goes back by popping to fitnessMainFragment instead of navigating forward to it.
            Destination.Fitness.BackToFitnessMainScreen -> wrapper.popBackStackWhile(
                popToDestinationId = R.id.fitnessMainFragment
            )
            // Leaves the flow by popping back to vibroTrainingsFragment rather than to the fitness
            // main screen.
            Destination.Fitness.CloseFitnessFlow -> wrapper.popBackStackWhile(
                popToDestinationId = R.id.vibroTrainingsFragment
            )
        }
    }

}
