/*
 * Routes progress tracker destinations through the NavigationWrapper and BillingRouter, holding no
 * state besides the fixed source argument. Single-step cases either push one Safe Args action from
 * the screen that declares it or pop back to the tracker main screen. The cases named
 * FromKegelTraining issue several navigations in sequence, so each later step relies on the
 * earlier ones having made its source screen current. Call order inside those cases therefore
 * carries meaning and must not be rearranged.
 */
package com.fensanix.kegel.framework.navigation.router.tracker

import androidx.core.os.bundleOf

import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.feature.progresstracker.main.ui.ProgressTrackerMainFragmentDirections
import com.fensanix.kegel.feature.progresstracker.measurement.ui.ui.ProgressTrackerMeasurementFragmentDirections
import com.fensanix.kegel.feature.progresstracker.ready.ui.ProgressTrackerAreYouReadyFragmentDirections
import com.fensanix.kegel.feature.progresstracker.result.ui.ProgressTrackerMeasurementResultFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.router.billing.BillingRouter
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.main.trainig.KegelTrainingFragmentDirections

/**
 * Maps each Destination.ProgressTracker to navigation calls. Some destinations chain several
 * steps, starting from the Kegel training screen, which every tracker screen reached here is told
 * as its source.
 */
class ProgressTrackerRouterImpl(
    private val wrapper: NavigationWrapper,
    private val billingRouter: BillingRouter,
) : ProgressTrackerRouter {

    /**
     * This val is shared by all cases, so changing it changes the source argument of every tracker
     * action here at once.
     */
    private val source = ProgressTrackerSourceArg.KegelTraining

    override fun navigate(destination: Destination.ProgressTracker) {
        when (destination) {
            // Navigate Main
            Destination.ProgressTracker.MainProgressTrackerScreen -> {
                // Enters the tracker graph by an action declared on the Kegel training screen. The
                // three FromKegelTraining cases open with this same call.
                wrapper.navigateSafety(
                    KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToTrackerGraph(source),
                    navOptions,
                )
            }

            // Navigate start Measurement
            Destination.ProgressTracker.StartMeasurementFromMainProgressTrackerScreen -> {
                wrapper.navigateSafety(
                    ProgressTrackerMainFragmentDirections.actionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(source),
                    navOptions,
                )
            }

            // PT Measurement to Main
            Destination.ProgressTracker.BackToMainProgressTracker -> {
                // Returns by unwinding the stack with progressTrackerMainFragment as target, so no
                // new main screen is pushed.
                wrapper.popBackStackWhile(
                    popToDestinationId = R.id.progressTrackerMainFragment,
                )
            }

            // PT Need to rewrite measurement
            Destination.ProgressTracker.ProgressTrackerOverwriteResultScreen -> {
                // Unlike the other action-based calls here, this one passes no navOptions. The
                // action is declared on the measurement result screen, so that screen must be
                // current.
                wrapper.navigateSafety(
                    ProgressTrackerMeasurementResultFragmentDirections.actionProgressTrackerMeasurementResultFragmentToProgressTrackerMeasurementResultOverwriteDialog()
                )
            }

            // Are you ready
            Destination.ProgressTracker.AreYouReadyFromMainProgressTrackerScreen -> {
                // Both are-you-ready and measurement start from the tracker main screen. From
                // are-you-ready, the user then reaches measurement via
                // StartMeasurementFromReadyScreen.
                wrapper.navigateSafety(
                    ProgressTrackerMainFragmentDirections.actionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(source),
                    navOptions,
                )
            }

            Destination.ProgressTracker.StartMeasurementFromReadyScreen -> {
                wrapper.navigateSafety(
                    ProgressTrackerAreYouReadyFragmentDirections.actionProgressTrackerAreYouReadyFragmentToProgressTrackerMeasurementFragment(source),
                    navOptions,
                )
            }

            Destination.ProgressTracker.ProgressTrackerMeasurementResultScreen -> {
                // Result follows measurement. This action is declared on the measurement fragment
                // and forwards the same source.
                wrapper.navigateSafety(
                    ProgressTrackerMeasurementFragmentDirections.actionProgressTrackerMeasurementFragmentToProgressTrackerMeasurementResultFragment(source),
                    navOptions,
                )
            }

            Destination.ProgressTracker.Billing -> {
                // Handed to the billing router with the "Progress Tracker Paywall" label, so this
                // router performs no navigation itself for this case.
                billingRouter.goToBillingGraph(
                    navOptions = navOptions,
                    billingScreenType = "Progress Tracker Paywall"
                )
            }

            Destination.ProgressTracker.StartMeasurementFromKegelTraining -> {
                wrapper.navigateSafety(
                    KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToTrackerGraph(source),
                    navOptions,
                )
                // Issued right after entering the tracker graph. The action belongs to
                // ProgressTrackerMainFragment, so it relies on the first call having made that
                // screen current; swapping the two calls would issue it from Kegel training.
                wrapper.navigateSafety(
                    ProgressTrackerMainFragmentDirections.actionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(source),
                    navOptions,
                )
            }

            Destination.ProgressTracker.AreYouReadyFromKegelTraining -> {
                wrapper.navigateSafety(
                    KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToTrackerGraph(source),
                    navOptions,
                )
                // Follows the same two-step pattern as above, ending on the are-you-ready screen
                // instead of measurement.
                wrapper.navigateSafety(
                    ProgressTrackerMainFragmentDirections.actionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(source),
                    navOptions,
                )
            }

            Destination.ProgressTracker.BeforeYouStartFromKegelTraining -> {
                wrapper.navigateSafety(
                    KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToTrackerGraph(source),
                    navOptions,
                )
                // This is the second of three steps: it opens the story graph by its id with no
                // arguments or navOptions, before the final call to beforeYouStart.
                wrapper.navigateSafety(
                    resId = R.id.pf_story_graph
                )
                // The "storyDestination" key must match the argument name the receiving screen
                // reads. The clear-stack options pop howToFindRightMusclesFragment inclusively, so
                // that fragment itself is removed.
                wrapper.navigateSafety(
                    resId = R.id.beforeYouStart,
                    args = bundleOf("storyDestination" to PFStoryDestination.PROGRESS_TRACKER_MAIN),
                    navOptions = getNavOptionsWithClearStack(R.id.howToFindRightMusclesFragment),
                )
            }
        }
    }
}
