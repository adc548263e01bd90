/*
 * Routes the intimate-age feature to screens outside it through one NavigationWrapper: billing,
 * agreements, the progress tracker and the plan tab. Two routes first look up the intimate-age
 * graph under the main graph and change a start destination, then navigate. The change has to come
 * before the navigate call to affect the graph being entered. Lookups use safe casts, so a missing
 * or non-graph node only skips the start change, and navigation still runs.
 */
package com.fensanix.kegel.core.navigation.framework.router.intimateage

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg.Companion.toBundle
import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.feature.intimateage.common.navigation.router.external.IntimateAgeExternalFeatureRouter
import com.fensanix.kegel.feature.intimateage.measurement.ui.IntimateAgeTakeMeasurementIntroFragmentDirections
import com.fensanix.kegel.framework.navigation.util.createBottomBarNavOptions
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

class IntimateAgeExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : IntimateAgeExternalFeatureRouter {

    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "Intimate age",
        )
    }

    override fun openMainScreenBilling() {
        // Unlike openBilling, this builds its own arguments. The close button is hidden, the
        // success action flag is on and the nav bar stays visible, under the same "Intimate age"
        // label.
        val args = bundleOf(
            "key_close_visibility" to false,
            "key_action_after_success" to true,
            "key_billing_screen_type" to "Intimate age",
            "key_navbar_visible" to true,
        )
        // Only exit and pop-exit animations are set, in place of the shared navOptions the other
        // routes use.
        val navOptions = NavOptions.Builder().setExitAnim(R.anim.fragment_exit_to_left)
            .setPopExitAnim(R.anim.fragment_exit_to_right)
            .build()
        wrapper.navigateSafety(R.id.billingFragment, args, navOptions = navOptions)
    }

    override fun returnToEntryScreen() {
        wrapper.popBackStackWhile(
            R.id.vibroTrainingsFragment,
            R.id.planFragment
        )
    }

    override fun openPrivacyPolicy() {
        wrapper.navigateSafety(
            R.id.agreements_graph,
            AgreementsTypeArg.PrivacyPolicy.toBundle(),
            navOptions
        )
    }

    override fun openProgressTracker(measure: ProgressTrackerSourceArg.IntimateAgeMeasure) {
        val trackerDestinationId = R.id.tracker_graph

        // The nested tracker graph starts directly at the "are you ready" screen
        val intimateAgeGraph = wrapper.findNodeIdGraph(R.id.main)?.findNode(
            R.id.intimate_age_graph
        ) as? NavGraph
        val intimateAgeTrackerGraph = intimateAgeGraph?.findNode(
            trackerDestinationId
        ) as? NavGraph
        // Entering the tracker graph then lands on the are-you-ready screen instead of the graph's
        // declared start.
        intimateAgeTrackerGraph?.setStartDestination(R.id.progressTrackerAreYouReadyFragment)

        val direction =
            IntimateAgeTakeMeasurementIntroFragmentDirections
                .actionIntimateAgeTakeMeasurementIntroFragmentToTrackerGraph(
                    source = ProgressTrackerSourceArg.IntimateAge(
                        measure = measure
                    )
                )

        wrapper.navigateSafety(direction, navOptions)
    }

    override fun returnToPlanAndOpenMain() {
        val intimateAgeGraph = wrapper.findNodeIdGraph(R.id.main)?.findNode(
            R.id.intimate_age_graph
        ) as? NavGraph
        // Resets the start so that entering the graph opens its main screen, whatever start was
        // set before.
        intimateAgeGraph?.setStartDestination(R.id.intimateAgeMainFragment)

        // Pops back to the plan screen and keeps it, because inclusive is false. It then enters
        // the intimate-age graph with bottom-bar options, so the graph opens on top of the plan.
        wrapper.popBackStack(R.id.planFragment, false)
        wrapper.navigateSafety(R.id.intimate_age_graph, navOptions = createBottomBarNavOptions())
    }
}
