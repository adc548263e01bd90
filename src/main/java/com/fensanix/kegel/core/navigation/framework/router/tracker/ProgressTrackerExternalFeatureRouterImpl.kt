/*
 * Implements the progress tracker's outward routes: the billing paywall, the pf story graph
 * entered with different story destinations, and the intimate-age flow. Several routes change the
 * back stack or the graph before navigating, so the order of calls inside each method matters.
 */
package com.fensanix.kegel.core.navigation.framework.router.tracker

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph

import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.external.ProgressTrackerExternalFeatureRouter
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination

class ProgressTrackerExternalFeatureRouterImpl(
    private val wrapper: NavigationWrapper
) : ProgressTrackerExternalFeatureRouter {

    override fun openBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "Progress Tracker Paywall",
        )
    }

    /**
     * Makes two calls in this order. The first enters the story graph, and the second opens
     * beforeYouStart with a story destination while clearing back to
     * howToFindRightMusclesFragment.
     */
    override fun openBeforeYouStart() {
        wrapper.navigateSafety(R.id.pf_story_graph)
        wrapper.navigateSafety(
            R.id.beforeYouStart,
            bundleOf("storyDestination" to PFStoryDestination.PROGRESS_TRACKER_MAIN),
            getNavOptionsWithClearStack(clearToId = R.id.howToFindRightMusclesFragment)
        )
    }

    override fun openHowToFindRightMuscles() {
        wrapper.navigateSafety(
            resId = R.id.pf_story_graph,
            args = bundleOf("storyDestination" to PFStoryDestination.PROGRESS_TRACKER_ARE_YOU_READY),
            navOptions = navOptions
        )
    }

    override fun openIntimateAgeTimerCongrats() {
        // Pops tracker_graph inclusively (true) before pushing the congrats screen.
        wrapper.popBackStack(R.id.tracker_graph, true)
        wrapper.navigateSafety(
            R.id.intimateAgeTimerCongratsFragment,
            navOptions = navOptions
        )
    }

    override fun openIntimateAgeAnalyzing() {
        val backStackEntry =
            wrapper.getBackStackEntryOrNull(destinationId = R.id.intimateAgeMainFragment)
        // If the main screen is already on the stack, this pops down to it and keeps it (false),
        // then pushes the analyzing screen. Otherwise it rebuilds the graph.
        if (backStackEntry != null) {
            wrapper.popBackStack(R.id.intimateAgeMainFragment, false)
            wrapper.navigateSafety(
                resId = R.id.intimateAgeAnalyzingFragment,
                navOptions = navOptions
            )
        } else {
            // Temporarily start the graph at the analyzing screen, then restore the usual start
            wrapper.popBackStack(R.id.intimate_age_graph, true)
            changeStartDestination(destinationId = R.id.intimateAgeAnalyzingFragment)
            wrapper.navigateSafety(
                resId = R.id.intimate_age_graph,
                navOptions = navOptions
            )
            // Puts the start destination back to the main screen, so later entries into the graph
            // open there.
            changeStartDestination(destinationId = R.id.intimateAgeMainFragment)
        }
    }

    /**
     * Finds intimate_age_graph inside the main graph and sets its start destination. It does
     * nothing if either lookup returns null or the node is not a NavGraph.
     */
    private fun changeStartDestination(@IdRes destinationId: Int) {
        wrapper.findNodeIdGraph(R.id.main)
            ?.findNode(R.id.intimate_age_graph)
            .let { it as? NavGraph }
            ?.setStartDestination(destinationId)
    }
}
