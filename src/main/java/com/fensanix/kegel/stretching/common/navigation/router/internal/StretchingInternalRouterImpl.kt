/*
 * Turns each stretching navigation destination into exactly one call on NavigationWrapper. The
 * router holds only the wrapper, and its navigate method does the work for each destination. It
 * picks a Safe Args action from the Directions class of the screen the action starts on, copies
 * any data the destination carries into that action, and adds one of three shared option sets. Two
 * branches differ: one returns to the main stretching screen through popBackStackWhile, and one
 * navigates by destination id instead of by action.
 */
package com.fensanix.kegel.stretching.common.navigation.router.internal

import com.fensanix.kegel.R
import com.fensanix.kegel.framework.navigation.util.bottomSheetNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsBottom
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.BackToStretchingMainScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.CommentDifficultyScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.FaqStretchingScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.HowStretchingWorksFromFaqScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.MessageDifficultyScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.NoWiFiScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.RateDifficultyFromFeedback
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.RateDifficultyFromRateStretching
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.RateStretchingScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.SelectProgramScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.StretchingFeedbackScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.Tutorial
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.WhatIsStretchingFromFaqScreen
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination.WhatIsStretchingScreen
import com.fensanix.kegel.stretching.difficulty.rate.ui.StretchingRateDifficultyFragmentDirections
import com.fensanix.kegel.stretching.faq.ui.FaqStretchingFragmentDirections
import com.fensanix.kegel.stretching.feedback.ui.StretchingFeedbackFragmentDirections
import com.fensanix.kegel.stretching.main.ui.MainStretchingFragmentDirections
import com.fensanix.kegel.stretching.rate.ui.StretchingRateFragmentDirections

/**
 * Holds no state besides the wrapper, so calls to navigate are independent of one another and of
 * their order.
 */
class StretchingInternalRouterImpl(
    private val wrapper: NavigationWrapper
) : StretchingInternalRouter {
    /**
     * Four destinations are matched by equality and the rest by type with is. In the is branches,
     * fields such as navigationSource, argument, rating and action are read off the destination
     * and passed as the named Safe Args parameters.
     */
    override fun navigate(destination: StretchingDestination) {
        // The when is the returned expression and has no else branch, so the compiler requires a
        // branch for every StretchingDestination. Adding a destination therefore forces a new
        // branch here before the code builds.
        return when (destination) {
            // Actions from MainStretchingFragmentDirections start at the main stretching fragment,
            // so this branch and the next four assume that fragment is the current destination.
            // Screens opened from other origins use actions from their own Directions class.
            FaqStretchingScreen -> wrapper.navigateSafety(
                directions = MainStretchingFragmentDirections.actionMainStretchingFragmentToFaqStretchingFragment(),
                navOptions = navOptions
            )

            is WhatIsStretchingScreen -> wrapper.navigateSafety(
                directions = MainStretchingFragmentDirections.actionMainStretchingFragmentToWhatIsStretchingFragment(
                    navigationSource = destination.navigationSource
                ),
                navOptions = navOptions
            )

            // The main-screen routes to program selection and the tutorial use navOptionsBottom.
            // The two FAQ routes use bottomSheetNavOptions, and the remaining routes use
            // navOptions. Options are chosen per branch, not per target screen, so the tutorial
            // gets different options depending on where it was opened.
            SelectProgramScreen -> wrapper.navigateSafety(
                directions = MainStretchingFragmentDirections.actionMainStretchingFragmentToStretchingSelectProgramFragment(),
                navOptions = navOptionsBottom
            )

            // Some screens have two branches because the action depends on the origin. The
            // tutorial and the what-is screen open from main or from the FAQ, and difficulty
            // rating opens from the feedback or the rate screen. A new origin needs its own
            // destination and branch.
            NoWiFiScreen -> wrapper.navigateSafety(
                directions = MainStretchingFragmentDirections.actionMainStretchingFragmentToStretchingNoWiFiFragment(),
                navOptions = navOptions
            )

            is Tutorial -> wrapper.navigateSafety(
                directions = MainStretchingFragmentDirections.actionMainStretchingFragmentToStretchingTutorialFragment(
                    fromScreen = destination.argument
                ),
                navOptions = navOptionsBottom
            )

            is StretchingFeedbackScreen -> wrapper.navigateSafety(
                directions = StretchingRateFragmentDirections.actionStretchingRateFragmentToStretchingFeedbackFragment(
                    rate = destination.rating
                ),
                navOptions = navOptions
            )

            is BackToStretchingMainScreen -> wrapper.popBackStackWhile(
                popToDestinationId = R.id.mainStretchingFragment
            )

            is RateDifficultyFromFeedback -> wrapper.navigateSafety(
                directions = StretchingFeedbackFragmentDirections.actionStretchingFeedbackFragmentToStretchingRateDifficultyFragment(),
                navOptions = navOptions
            )

            is RateDifficultyFromRateStretching -> wrapper.navigateSafety(
                directions = StretchingRateFragmentDirections.actionStretchingRateFragmentToStretchingRateDifficultyFragment(),
                navOptions = navOptions
            )

            is MessageDifficultyScreen -> wrapper.navigateSafety(
                directions = StretchingRateDifficultyFragmentDirections.actionStretchingRateDifficultyFragmentToStretchingMessageDifficultyFragment(
                    action = destination.action
                ),
                navOptions = navOptions
            )

            is CommentDifficultyScreen -> wrapper.navigateSafety(
                directions = StretchingRateDifficultyFragmentDirections.actionStretchingRateDifficultyFragmentToStretchingCommentDifficultyFragment(
                    action = destination.action
                ),
                navOptions = navOptions
            )

            is WhatIsStretchingFromFaqScreen -> wrapper.navigateSafety(
                directions = FaqStretchingFragmentDirections.actionFaqStretchingFragmentToWhatIsStretchingFragment(
                    navigationSource = destination.navigationSource
                ),
                navOptions = bottomSheetNavOptions
            )

            is HowStretchingWorksFromFaqScreen -> wrapper.navigateSafety(
                directions = FaqStretchingFragmentDirections.actionFaqStretchingFragmentToStretchingTutorialFragment(
                    fromScreen = destination.argument
                ),
                navOptions = bottomSheetNavOptions
            )

            // This branch navigates by the rate fragment's destination id with null args instead
            // of a generated action. It is therefore not tied to an origin fragment, and the rate
            // screen receives no arguments. The back-to-main branch is the only one that calls
            // popBackStackWhile, passing the main stretching fragment id instead of moving
            // forward.
            RateStretchingScreen -> wrapper.navigateSafety(
                resId = R.id.stretchingRateFragment,
                args = null,
                navOptions = navOptions
            )
        }
    }
}
