/*
 * Maps each MeditationDestination to one action on the injected NavigationWrapper, so callers name
 * a target and never touch generated directions. Each branch uses the Directions class of the
 * fragment where the action starts in the graph. Main starts how-it-works, FAQ, no-WiFi, category
 * and meditation-from-main, category starts meditation-from-category, FAQ starts
 * how-it-works-from-FAQ, meditation starts rate, and rate starts feedback. Forward moves go
 * through navigateSafety, most with the shared navOptions, while the return to main pops the back
 * stack.
 */
package com.fensanix.kegel.feature.meditations.common.navigation.router.internal

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.meditations.category.ui.MeditationCategoryFragmentDirections
import com.fensanix.kegel.feature.meditations.common.navigation.model.MeditationDestination
import com.fensanix.kegel.feature.meditations.faq.ui.MeditationsFaqFragmentDirections
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import com.fensanix.kegel.feature.meditations.main.ui.MeditationMainFragmentDirections
import com.fensanix.kegel.feature.meditations.meditation.ui.MeditationFragmentDirections
import com.fensanix.kegel.feature.meditations.rate.ui.MeditationRateFragmentDirections
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

/**
 * Holds no state besides the wrapper, so each navigate call is a one-shot action.
 */
class MeditationsInternalRouterImpl(private val wrapper: NavigationWrapper) : MeditationsInternalRouter {
    override fun navigate(destination: MeditationDestination) {
        // Argument-free destinations are matched by equality and data-carrying ones with is, and
        // their fields become the generated action's arguments.
        when (destination) {
            MeditationDestination.HowItWorksScreen -> {
                // Tags how-it-works with source Expert and, unlike most branches, passes no shared
                // navOptions.
                wrapper.navigateSafety(
                    directions = MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationsHowItWorksFragment(
                        MeditationsHowItWorksNavigationSource.Expert
                    ),
                )
            }

            // Opens the FAQ with the shared navOptions; its own how-it-works link is the separate
            // HowItWorksFromFaqScreen branch below.
            MeditationDestination.FaqScreen -> {
                wrapper.navigateSafety(
                    directions = MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationsFaqFragment(),
                    navOptions = navOptions
                )
            }

            // Opens the no-WiFi screen from main, also without the shared navOptions.
            MeditationDestination.NoWiFiScreen -> {
                wrapper.navigateSafety(
                    directions = MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationsNoWiFiFragment(),
                )
            }

            is MeditationDestination.Category -> {
                // Passes destination.categoryId as the category screen's argument.
                wrapper.navigateSafety(
                    directions = MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationCategoryFragment(
                        destination.categoryId
                    ),
                    navOptions = navOptions
                )
            }

            is MeditationDestination.MeditationFromMain -> {
                // Meditation from main uses main's action, and the category branch below opens the
                // same screen with category's action, so callers must pick the variant that
                // matches the screen they are on.
                wrapper.navigateSafety(
                    directions = MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationFragment2(
                        destination.meditationId
                    ),
                    navOptions = navOptions
                )
            }

            is MeditationDestination.MeditationFromCategory -> {
                // Same meditationId argument as the main variant, but the action starts at the
                // category fragment.
                wrapper.navigateSafety(
                    directions = MeditationCategoryFragmentDirections.actionMeditationCategoryFragmentToMeditationFragment2(
                        destination.meditationId
                    ),
                    navOptions = navOptions
                )
            }

            is MeditationDestination.HowItWorksFromFaqScreen -> {
                // Tags how-it-works with source FAQ, which tells it apart from the Expert entry
                // opened from main.
                wrapper.navigateSafety(
                    directions = MeditationsFaqFragmentDirections.actionMeditationsFaqFragmentToMeditationsHowItWorksFragment(
                        MeditationsHowItWorksNavigationSource.FAQ
                    ),
                    navOptions = navOptions
                )
            }

            is MeditationDestination.RateMeditationScreen -> {
                // Opens rating from the meditation screen and carries the meditationId being
                // rated.
                wrapper.navigateSafety(
                    directions = MeditationFragmentDirections.actionMeditationFragmentToMeditationRateFragment(
                        destination.meditationId
                    ),
                    navOptions = navOptions
                )
            }

            is MeditationDestination.MeditationFeedbackScreen -> {
                // Passes rating then meditationName, in that argument order, into the feedback
                // screen's action.
                wrapper.navigateSafety(
                    directions = MeditationRateFragmentDirections.actionMeditationRateFragmentToMeditationFeedbackFragment(
                        destination.rating,
                        destination.meditationName
                    ),
                    navOptions = navOptions
                )
            }

            is MeditationDestination.BackToMainMeditationScreen -> {
                // Goes back by calling popBackStackWhile with the main and category fragment ids
                // rather than navigating forward, so no new entry is pushed.
                wrapper.popBackStackWhile(
                    R.id.meditationMainFragment, R.id.meditationCategoryFragment
                )
            }
        }
    }

}
