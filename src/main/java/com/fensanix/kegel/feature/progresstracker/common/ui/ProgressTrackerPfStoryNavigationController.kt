/*
 * Listens for a PFStoryDestination result stored under "pf_story_result" in the main back-stack
 * entry's saved state and turns two of its values into measurement navigation. Call
 * subscribeToPfStoryResult with the view's lifecycle owner so observation stops when the view goes
 * away. Each delivered value is removed from saved state before it is handled, so it does not stay
 * there for a later reader. The source given to the constructor goes to every destination this
 * class triggers.
 */
package com.fensanix.kegel.feature.progresstracker.common.ui

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import com.fensanix.kegel.extensions.getBackStackEntryOrNull
import com.fensanix.kegel.feature.progresstracker.common.navigation.model.ProgressTrackerDestination
import com.fensanix.kegel.feature.progresstracker.common.navigation.router.internal.ProgressTrackerInternalRouter
import com.fensanix.kegel.model.PFStoryDestination

/**
 * When no source is given, measurement screens opened from here receive KegelTraining as their
 * source.
 */
class ProgressTrackerPfStoryNavigationController(
    private val navController: NavController,
    private val internalRouter: ProgressTrackerInternalRouter,
    private val source: ProgressTrackerSourceArg = ProgressTrackerSourceArg.KegelTraining,
) {

    fun subscribeToPfStoryResult(viewLifecycleOwner: LifecycleOwner) {
        // Uses the OrNull lookup, so if the main graph entry is not on the back stack, nothing is
        // observed and the call does nothing.
        navController.getBackStackEntryOrNull(R.id.main)
            ?.savedStateHandle
            ?.getLiveData<PFStoryDestination>(key = "pf_story_result")
            ?.observe(viewLifecycleOwner) { pfStoryDestination ->
                clear()
                handlePfStoryDestination(pfStoryDestination = pfStoryDestination)
            }
    }

    /**
     * Uses getBackStackEntry without a null guard; it is only called from the observer, which is
     * set up only after the main entry was found.
     */
    private fun clear() {
        navController
            .getBackStackEntry(R.id.main)
            .savedStateHandle
            .remove<PFStoryDestination>(key = "pf_story_result")
    }

    private fun handlePfStoryDestination(pfStoryDestination: PFStoryDestination) {
        // Only the two progress tracker start values navigate; every other value, including
        // PROGRESS_TRACKER_RESULT, is ignored here.
        when (pfStoryDestination) {
            PFStoryDestination.IDLE -> Unit
            PFStoryDestination.CHECKLIST_STORY -> Unit
            PFStoryDestination.CHECKLIST_EXERCISE -> Unit
            PFStoryDestination.EXERCISE_TUTORIAL -> Unit
            PFStoryDestination.CHECKLIST_TRAINING -> Unit
            PFStoryDestination.CHECKLIST_TRAINING_FAQ -> Unit
            PFStoryDestination.KEGEL_TRAINING -> Unit
            // From the main tracker screen, the story result leads straight to measurement and
            // skips the readiness screen.
            PFStoryDestination.PROGRESS_TRACKER_MAIN -> {
                internalRouter.navigate(
                    destination = ProgressTrackerDestination.StartMeasurementFromMainProgressTrackerScreen(
                        sourceArg = source,
                    ),
                )
            }

            // From the readiness screen, the story result continues into measurement.
            PFStoryDestination.PROGRESS_TRACKER_ARE_YOU_READY -> {
                internalRouter.navigate(
                    destination = ProgressTrackerDestination.StartMeasurementFromReadyScreen(
                        sourceArg = source,
                    ),
                )
            }

            PFStoryDestination.PROGRESS_TRACKER_RESULT -> Unit
        }
    }
}
