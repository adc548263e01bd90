/*
 * Turns each Destination.Stretching into one navigation step. Most cases push a Safe Args action
 * through the NavigationWrapper, one pops the back stack, one navigates by raw destination id, and
 * the paywall case is handed to the BillingRouter. Each generated action belongs to the Directions
 * class of one source fragment, so a case only fits when that screen is current. That is why the
 * what-is-stretching, tutorial and rate-difficulty screens each have one destination per origin.
 * The router keeps no state beyond its two collaborators.
 */
package com.fensanix.kegel.framework.navigation.router.stretching

import com.fensanix.kegel.feature.plan.ui.PlanFragmentDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsBottom
import com.fensanix.kegel.framework.navigation.util.bottomSheetNavOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.stretching.difficulty.rate.ui.StretchingRateDifficultyFragmentDirections
import com.fensanix.kegel.stretching.faq.ui.FaqStretchingFragmentDirections
import com.fensanix.kegel.stretching.feedback.ui.StretchingFeedbackFragmentDirections
import com.fensanix.kegel.stretching.main.ui.MainStretchingFragmentDirections
import com.fensanix.kegel.stretching.rate.ui.StretchingRateFragmentDirections

class StretchingRouterImpl(
    private val wrapper: NavigationWrapper,
    private val billingRouter: BillingRouter,
) : StretchingRouter {

    /**
     * Dispatches only on the destination type. Data-carrying destinations are matched with is, so
     * their fields (navigationSource, argument, rating, action) can be read through smart casts.
     * Singleton destinations are matched by equality.
     */
    override fun navigate(destination: Destination.Stretching) {
        when (destination) {
            // Main
            Destination.Stretching.MainStretchingScreen -> {
                // Entry into the stretching graph is an action of the plan screen, so this case
                // expects PlanFragment to be current.
                wrapper.navigateSafety(
                    PlanFragmentDirections.actionPlanFragmentToStretchingGraph(),
                    navOptions,
                )
            }

            // FAQ
            Destination.Stretching.FaqStretchingScreen -> {
                wrapper.navigateSafety(
                    MainStretchingFragmentDirections.actionMainStretchingFragmentToFaqStretchingFragment(),
                    navOptions,
                )
            }

            is Destination.Stretching.WhatIsStretchingScreen -> {
                // The same screen is reachable from the FAQ by a different action
                // (WhatIsStretchingFromFaqScreen), and both forward navigationSource unchanged.
                wrapper.navigateSafety(
                    MainStretchingFragmentDirections.actionMainStretchingFragmentToWhatIsStretchingFragment(
                        destination.navigationSource,
                    ),
                    navOptions,
                )
            }

            // Select program
            Destination.Stretching.SelectProgramScreen -> {
                // Select program and the tutorial use navOptionsBottom when opened from the main
                // screen, unlike the other main-screen routes, which use navOptions.
                wrapper.navigateSafety(
                    MainStretchingFragmentDirections.actionMainStretchingFragmentToStretchingSelectProgramFragment(),
                    navOptionsBottom,
                )
            }

            // No WiFi
            Destination.Stretching.NoWiFiScreen -> {
                wrapper.navigateSafety(
                    MainStretchingFragmentDirections.actionMainStretchingFragmentToStretchingNoWiFiFragment(),
                    navOptions,
                )
            }

            // Tutorial
            is Destination.Stretching.Tutorial -> {
                wrapper.navigateSafety(
                    MainStretchingFragmentDirections.actionMainStretchingFragmentToStretchingTutorialFragment(
                        destination.argument,
                    ),
                    navOptionsBottom,
                )
            }

            is Destination.Stretching.StretchingFeedbackScreen -> {
                // The rating chosen on the rate screen becomes the feedback screen's argument, and
                // this action is declared on the rate fragment.
                wrapper.navigateSafety(
                    StretchingRateFragmentDirections.actionStretchingRateFragmentToStretchingFeedbackFragment(
                        destination.rating,
                    ),
                    navOptions,
                )
            }

            is Destination.Stretching.BackToStretchingMainScreen -> {
                // Unwinds the stack with mainStretchingFragment as target instead of pushing a new
                // main screen.
                wrapper.popBackStackWhile(R.id.mainStretchingFragment)
            }

            is Destination.Stretching.RateDifficultyFromFeedback -> {
                // Rate-difficulty has two entry actions, from the feedback screen here and from
                // the rate screen below. The caller must pick the one matching the current screen.
                wrapper.navigateSafety(
                    StretchingFeedbackFragmentDirections.actionStretchingFeedbackFragmentToStretchingRateDifficultyFragment(),
                    navOptions,
                )
            }

            is Destination.Stretching.RateDifficultyFromRateStretching -> {
                wrapper.navigateSafety(
                    StretchingRateFragmentDirections.actionStretchingRateFragmentToStretchingRateDifficultyFragment(),
                    navOptions,
                )
            }

            is Destination.Stretching.MessageDifficultyScreen -> {
                // The message and comment difficulty screens both launch from the rate-difficulty
                // fragment and forward destination.action as their argument.
                wrapper.navigateSafety(
                    StretchingRateDifficultyFragmentDirections.actionStretchingRateDifficultyFragmentToStretchingMessageDifficultyFragment(
                        destination.action,
                    ),
                    navOptions,
                )
            }

            is Destination.Stretching.CommentDifficultyScreen -> {
                wrapper.navigateSafety(
                    StretchingRateDifficultyFragmentDirections.actionStretchingRateDifficultyFragmentToStretchingCommentDifficultyFragment(
                        destination.action,
                    ),
                    navOptions,
                )
            }

            is Destination.Stretching.WhatIsStretchingFromFaqScreen -> {
                // Screens launched from the FAQ use bottomSheetNavOptions, while the same targets
                // opened from the main screen use navOptions or navOptionsBottom.
                wrapper.navigateSafety(
                    FaqStretchingFragmentDirections.actionFaqStretchingFragmentToWhatIsStretchingFragment(
                        destination.navigationSource,
                    ),
                    bottomSheetNavOptions,
                )
            }

            is Destination.Stretching.HowStretchingWorksFromFaqScreen -> {
                wrapper.navigateSafety(
                    FaqStretchingFragmentDirections.actionFaqStretchingFragmentToStretchingTutorialFragment(
                        destination.argument,
                    ),
                    bottomSheetNavOptions,
                )
            }

            Destination.Stretching.Billing -> {
                // Delegated rather than navigated here. The "Stretching Paywall" label differs
                // from the "Progress Tracker Paywall" label sent by the tracker router.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "Stretching Paywall"
                )
            }

            Destination.Stretching.RateStretchingScreen -> {
                // Goes by the rate fragment's destination id with null arguments instead of a
                // generated action, so it is not tied to one source screen's Directions class.
                wrapper.navigateSafety(
                    R.id.stretchingRateFragment,
                    null,
                    navOptions,
                )
            }
        }
    }
}
