/*
 * Carries the Kegel training tab's navigation to other features: progress tracker, workout
 * reminders, difficulty, FAQ, sign-up, checklist, billing, the develop screen and intimate age.
 * Most routes make one navigateSafety call with generated directions and the shared navOptions.
 * The tracker routes chain two or three navigations: they enter the tracker graph from the
 * training screen, then move deeper. Order matters there, because each later step is defined from
 * the screen the earlier one reached. Intimate-age navigation is handed to a controller and is the
 * only suspending route.
 */
package com.fensanix.kegel.core.navigation.framework.router.kegeltraining

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.framework.controller.intimateage.IntimateAgeExternalNavigationController
import com.fensanix.kegel.core.navigation.helper.billing.goToBillingGraph
import com.fensanix.kegel.core.navigation.helper.reminders.goToWorkoutRemindersGraph
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.progresstracker.main.ui.ProgressTrackerMainFragmentDirections
import com.fensanix.kegel.framework.navigation.util.getNavOptionsWithClearStack
import com.fensanix.kegel.framework.navigation.util.checklistNavOptionsBottom
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.main.completedworkout.newflow.first_session.CompleteFirstSessionFragmentDirections
import com.fensanix.kegel.screens.main.trainig.KegelTrainingFragmentDirections
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.workout.WorkoutFragmentDirections

class KegelTrainingExternalFeatureRouterImpl(
    private val intimateAgeExternalNavigationController: IntimateAgeExternalNavigationController,
    private val wrapper: NavigationWrapper,
) : KegelTrainingExternalFeatureRouter {

    override fun openProgressTrackerMain() {
        val direction = KegelTrainingFragmentDirections
            .actionVibroTrainingsFragmentToTrackerGraph(source = progressTrackerSourceArg)
        wrapper.navigateSafety(direction, navOptions = navOptions)
    }

    override fun openProgressTrackerAreYouReady() {
        // Two steps. First enter the tracker graph from the training screen, then use the tracker
        // main screen's action to reach are-you-ready. The second direction is defined from
        // tracker main, so it relies on the first step landing there.
        val trainingFragmentDirection = KegelTrainingFragmentDirections
            .actionVibroTrainingsFragmentToTrackerGraph(source = progressTrackerSourceArg)
        wrapper.navigateSafety(
            directions = trainingFragmentDirection,
            navOptions = navOptions,
        )

        val trackerMainDirection = ProgressTrackerMainFragmentDirections
            .actionProgressTrackerMainFragmentToProgressTrackerAreYouReadyFragment(
                progressTrackerSourceArg,
            )
        wrapper.navigateSafety(
            directions = trackerMainDirection,
            navOptions = navOptions,
        )
    }

    override fun openProgressTrackerBeforeYouStart() {
        val vibroTrainingToTrackerDirection = KegelTrainingFragmentDirections
            .actionVibroTrainingsFragmentToTrackerGraph(source = progressTrackerSourceArg)
        wrapper.navigateSafety(vibroTrainingToTrackerDirection, navOptions)

        // After entering the tracker, opens the story graph with no arguments or options, and only
        // then the before-you-start screen.
        wrapper.navigateSafety(R.id.pf_story_graph)

        // The storyDestination points the story back at tracker main. The shared navOptions are
        // replaced here by stack-clearing options keyed on howToFindRightMusclesFragment.
        wrapper.navigateSafety(
            R.id.beforeYouStart,
            bundleOf(
                "storyDestination" to PFStoryDestination.PROGRESS_TRACKER_MAIN,
            ),
            getNavOptionsWithClearStack(R.id.howToFindRightMusclesFragment, true),
        )
    }

    override fun openProgressTrackerStartMeasurement() {
        // Follows the same two-step pattern as openProgressTrackerAreYouReady but ends at the
        // measurement screen.
        val trainingFragmentDirection = KegelTrainingFragmentDirections
            .actionVibroTrainingsFragmentToTrackerGraph(source = progressTrackerSourceArg)
        wrapper.navigateSafety(
            directions = trainingFragmentDirection,
            navOptions = navOptions,
        )

        val trackerMainDirection = ProgressTrackerMainFragmentDirections
            .actionProgressTrackerMainFragmentToProgressTrackerMeasurementFragment(
                progressTrackerSourceArg
            )
        wrapper.navigateSafety(
            directions = trackerMainDirection,
            navOptions = navOptions,
        )
    }

    override fun openWorkoutReminders() {
        // The boolean is the only difference from openWorkoutRemindersAfterSession: false here,
        // true there.
        goToWorkoutRemindersGraph(wrapper, false)
    }

    override fun openWorkoutRemindersAfterSession() {
        goToWorkoutRemindersGraph(wrapper, true)
    }

    override fun openChangeDifficultyLevel(currentLevel: Int) {
        wrapper.navigateSafety(
            directions = KegelTrainingFragmentDirections
                .actionVibroTrainingsFragmentToDifficultyGraph(currentLevel = currentLevel),
            navOptions = navOptions
        )
    }

    override fun openBeforeYouStart() {
        // beforeYouStart requires a storyDestination: the story then returns to this tab.
        wrapper.navigateSafety(
            R.id.beforeYouStart,
            bundleOf("storyDestination" to PFStoryDestination.KEGEL_TRAINING),
            navOptions = navOptions,
        )
    }

    override fun returnToBeforeYouStart() {
        wrapper.popBackStackWhile(R.id.beforeYouStart)
    }

    override fun openFAQ() {
        wrapper.navigateSafety(
            KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToMainFaqFragment(),
            navOptions
        )
    }

    override fun openFAQFromWorkout() {
        // The direction is defined from the workout screen, whereas openFAQ starts from the
        // training screen.
        wrapper.navigateSafety(
            WorkoutFragmentDirections.actionWorkoutFragmentToMainFaqFragment(),
            navOptions
        )
    }

    override fun openSignUp() {
        wrapper.navigateSafety(
            CompleteFirstSessionFragmentDirections
                .actionCompleteFirstSessionFragmentToChooseRegisterType(
                    false,
                    SuccessSignAction.MAIN_AFTER_SESSION
                ),
            navOptions
        )
    }

    override fun openChecklist() {
        wrapper.navigateSafety(
            directions = KegelTrainingFragmentDirections
                .actionVibroTrainingsFragmentToTrainingChecklistFragment(),
            navOptions = checklistNavOptionsBottom,
        )
    }

    override fun openPremiumBannerBilling() {
        // The banner and training paywalls differ in label and in isNeedActionAfterSuccess: false
        // here, true in openKegelTrainingBilling. openAllExercisesBilling leaves that flag at the
        // helper's default.
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "vibro training banner paywall",
            isNeedActionAfterSuccess = false,
        )
    }

    override fun openKegelTrainingBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "vibro training paywall",
            isNeedActionAfterSuccess = true,
        )
    }

    override fun openAllExercisesBilling() {
        goToBillingGraph(
            navigationWrapper = wrapper,
            navOptions = navOptions,
            billingScreenType = "all exercises"
        )
    }

    override fun returnToPreviousScreenById(destinationId: Int) {
        // A general form of returnToBeforeYouStart, taking any destination id from the caller.
        wrapper.popBackStackWhile(destinationId)
    }

    override fun openCheat() {
        wrapper.navigateSafety(R.id.developFragment)
    }

    override suspend fun openIntimateAge() {
        // The source argument tells the intimate-age feature it was entered from vibro training;
        // being suspending, this must be called from a coroutine.
        intimateAgeExternalNavigationController.navigateToIntimateAge(
            source = IntimateAgeFeatureEntryPointArg.VibroTraining,
        )
    }
}
