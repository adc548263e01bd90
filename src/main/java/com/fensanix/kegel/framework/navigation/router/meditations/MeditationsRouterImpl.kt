/*
 * Turns each meditation destination into one navigation step. Most branches build a generated
 * Directions action and pass it to the navigation wrapper, usually with the shared navOptions. One
 * branch pops the back stack instead. The billing branch hands off to the billing router. The
 * Directions class in each branch names the fragment the action starts from, so that fragment is
 * expected to be current when navigate runs. The router keeps no state of its own.
 */
package com.fensanix.kegel.framework.navigation.router.meditations

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.meditations.category.ui.MeditationCategoryFragmentDirections
import com.fensanix.kegel.feature.meditations.faq.ui.MeditationsFaqFragmentDirections
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import com.fensanix.kegel.feature.meditations.main.ui.MeditationMainFragmentDirections
import com.fensanix.kegel.feature.meditations.meditation.ui.MeditationFragmentDirections
import com.fensanix.kegel.feature.meditations.rate.ui.MeditationRateFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

/**
 * The wrapper performs screen changes, and the billing router owns the route into the billing
 * flow.
 */
class MeditationsRouterImpl(
    private val wrapper: NavigationWrapper,
    private val billingRouter: BillingRouter
): MeditationsRouter {

    override fun navigate(destination: Destination.Meditations) {
        when(destination) {
            // Opens how-it-works from the main meditation fragment with the Expert source. Unlike
            // most branches, it passes no navOptions.
            Destination.Meditations.HowItWorksScreen -> {
                wrapper.navigateSafety(
                    MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationsHowItWorksFragment(
                        MeditationsHowItWorksNavigationSource.Expert
                    )
                )
            }
            Destination.Meditations.FaqScreen -> {
                wrapper.navigateSafety(
                    MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationsFaqFragment(),
                    navOptions
                )
            }
            // Like the Expert how-it-works branch, the no-Wi-Fi screen opens from the main
            // fragment without navOptions.
            Destination.Meditations.NoWiFiScreen -> {
                wrapper.navigateSafety(
                    MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationsNoWiFiFragment()
                )
            }
            is Destination.Meditations.Category -> {
                wrapper.navigateSafety(
                    MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationCategoryFragment(destination.categoryId),
                    navOptions
                )
            }
            is Destination.Meditations.MeditationFromMain -> {
                // The meditation screen has two entries: this one from the main fragment, and the
                // next one from the category fragment. Both pass only the meditation id, and the
                // Directions class must match the fragment the user is on.
                wrapper.navigateSafety(
                    MeditationMainFragmentDirections.actionMeditationMainFragmentToMeditationFragment2(destination.meditationId),
                    navOptions
                )
            }
            is Destination.Meditations.MeditationFromCategory -> {
                wrapper.navigateSafety(
                    MeditationCategoryFragmentDirections.actionMeditationCategoryFragmentToMeditationFragment2(destination.meditationId),
                    navOptions
                )
            }
            is Destination.Meditations.HowItWorksFromFaqScreen -> {
                // Opens the same how-it-works screen as the first branch, but starts from the FAQ
                // fragment and passes the FAQ source instead of Expert.
                wrapper.navigateSafety(
                    MeditationsFaqFragmentDirections.actionMeditationsFaqFragmentToMeditationsHowItWorksFragment(MeditationsHowItWorksNavigationSource.FAQ),
                    navOptions
                )
            }
            is Destination.Meditations.RateMeditationScreen -> {
                // Starts the post-meditation chain. The meditation fragment goes to the rate
                // fragment with the id, and the next branch goes from rate to feedback.
                wrapper.navigateSafety(
                    MeditationFragmentDirections.actionMeditationFragmentToMeditationRateFragment(destination.meditationId),
                    navOptions
                )
            }
            is Destination.Meditations.MeditationFeedbackScreen -> {
                // Feedback gets the chosen rating and the meditation name, not the id.
                wrapper.navigateSafety(
                    MeditationRateFragmentDirections.actionMeditationRateFragmentToMeditationFeedbackFragment(
                        destination.rating,
                        destination.meditationName
                    ),
                    navOptions
                )
            }
            is Destination.Meditations.BackToMainMeditationScreen -> {
                // Passes the main and category fragment ids to popBackStackWhile. No new screen is
                // pushed.
                wrapper.popBackStackWhile(R.id.meditationMainFragment, R.id.meditationCategoryFragment)
            }
            is Destination.Meditations.Billing -> {
                // Billing goes through the billing router with the Meditations label and always
                // asks for an action after a successful purchase.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "Meditations",
                    isNeedActionAfterSuccess = true
                )
            }
        }
    }
}
