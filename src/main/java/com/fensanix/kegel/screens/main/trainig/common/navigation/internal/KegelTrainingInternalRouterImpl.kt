/*
 * Turns each KegelDestination into one concrete navigation call on a NavigationWrapper. Most cases
 * build a generated Directions action from the screen the flow is leaving, fill its arguments from
 * the destination's fields or fixed screen ids, and pass the common navOptions. A few cases
 * instead navigate by raw destination id, pop the back stack, or delegate to
 * returnToKegelTrainingScreen. Each action belongs to the fragment it is generated on, so a case
 * only fits when the flow is on that screen. The router keeps no state beyond the wrapper.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.internal

import com.fensanix.kegel.R
import com.fensanix.kegel.core.navigation.helper.kegel.returnToKegelTrainingScreen
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.framework.navigation.util.navOptions
import com.fensanix.kegel.framework.navigation.util.navOptionsMirrored
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper
import com.fensanix.kegel.screens.main.allexercises.AllExerciseFragmentDirections
import com.fensanix.kegel.screens.main.completedworkout.newflow.NewExerciseUnlockedFragmentDirections
import com.fensanix.kegel.screens.main.completedworkout.newflow.closer.OneStepCloserFragmentDirections
import com.fensanix.kegel.screens.main.completedworkout.newflow.first_session.CompleteFirstSessionFragmentDirections
import com.fensanix.kegel.screens.main.completedworkout.newflow.second_session.CompleteSecondSessionFragmentDirections
import com.fensanix.kegel.screens.main.difficulty.RateDifficultyFragmentDirections
import com.fensanix.kegel.screens.main.discover.DiscoverFragmentDirections
import com.fensanix.kegel.screens.main.discover.ShowDiscoveredExercisesFragmentDirections
import com.fensanix.kegel.screens.main.excellentjob.ExcellentJobFragmentDirections
import com.fensanix.kegel.screens.main.exercisetutorial.ExerciseTutorialFragmentDirections
import com.fensanix.kegel.screens.main.stepinfo.StepInfoDialogDirections
import com.fensanix.kegel.screens.main.trainig.KegelTrainingFragmentDirections
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import com.fensanix.kegel.screens.main.tryexercise.TryExerciseFragmentDirections
import com.fensanix.kegel.screens.workout.WorkoutFragmentDirections
import com.fensanix.kegel.core.navigation.helper.kegel.returnToKegelTrainingScreen

/**
 * Holds only the injected NavigationWrapper, and every route goes through it.
 */
class KegelTrainingInternalRouterImpl(
    private val wrapper: NavigationWrapper
) : KegelTrainingInternalRouter {

    /**
     * Makes exactly one navigation call per case and returns nothing. What happens when a call
     * cannot be made is left to the wrapper.
     */
    override fun navigate(destination: KegelDestination) {
        // Class cases are matched with is, while ReturnToCompleteFirstSessionScreen is matched by
        // equality as a single instance. KegelTraining hands the wrapper to
        // returnToKegelTrainingScreen instead of building an action here.
        when (destination) {

            is KegelDestination.KegelTraining -> returnToKegelTrainingScreen(wrapper)

            is KegelDestination.AllExercisesScreen -> {
                // Takes no arguments. The action is generated on KegelTrainingFragmentDirections,
                // so it matches only when leaving the training fragment.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections
                        .actionVibroTrainingsFragmentToAllExercisesFragment(),
                    navOptions = navOptions
                )
            }

            is KegelDestination.ExerciseTutorialScreen -> {
                // Leaves the all-exercises list, so screenId is fixed to allExercisesFragment and
                // withStep to false. Only exerciseNameId comes from the destination;
                // exerciseNameId 5, for example, yields (5, allExercisesFragment, false).
                wrapper.navigateSafety(
                    directions = AllExerciseFragmentDirections
                        .actionAllExercisesFragmentToExerciseTutorialFragment(
                            exerciseNameId = destination.exerciseNameId,
                            screenId = R.id.allExercisesFragment,
                            withStep = false
                        ),
                    navOptions = navOptions
                )
            }

            is KegelDestination.KegelToExerciseTutorialScreen -> {
                // Unlike ExerciseTutorialScreen, the caller supplies both screenId and withStep
                // when the tutorial is opened from the training fragment.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections
                        .actionVibroTrainingsFragmentToExerciseTutorialFragment(
                            exerciseNameId = destination.exerciseNameId,
                            screenId = destination.screenId,
                            withStep = destination.withStep
                        ),
                    navOptions = navOptions
                )
            }

            is KegelDestination.ExerciseScreen -> {
                // Passes the destination's screenId on to the exercise screen. This route and the
                // with-step route differ only in the action they use.
                wrapper.navigateSafety(
                    directions = ExerciseTutorialFragmentDirections
                        .actionExerciseTutorialFragmentToExerciseFragment(
                            exerciseNameId = destination.exerciseNameId,
                            screenId = destination.screenId
                        ),
                    navOptions = navOptions
                )
            }

            is KegelDestination.ExerciseWithStepScreen -> {
                // Takes the same two arguments as ExerciseScreen, but the action targets the
                // with-step exercise fragment.
                wrapper.navigateSafety(
                    directions = ExerciseTutorialFragmentDirections
                        .actionExerciseTutorialFragmentToExerciseWithStepFragment(
                            exerciseNameId = destination.exerciseNameId,
                            screenId = destination.screenId
                        ),
                    navOptions = navOptions
                )
            }

            is KegelDestination.WorkoutScreen -> {
                // Opens the workout from the training fragment with the destination's session
                // number.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections
                        .actionVibroTrainingsFragmentToWorkoutFragment(destination.sessionNumber),
                    navOptions = navOptions
                )
            }

            is KegelDestination.StepInfoDialog -> {
                // This is a dialog route with no navOptions argument, so the wrapper's default
                // options apply, as they do for ExitDialog.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections
                        .actionWorkoutFragmentToStepInfoDialog(destination.exerciseNameId)
                )
            }

            is KegelDestination.ShowDiscoverExercises -> {
                // Fixes the origin to showDiscoveredExercisesFragment and withStep to true.
                // isForward is passed to choose, which picks either navOptions or
                // navOptionsMirrored.
                wrapper.navigateSafety(
                    directions = ShowDiscoveredExercisesFragmentDirections
                        .actionShowDiscoveredExercisesFragmentToExerciseTutorialFragment(
                            exerciseNameId = destination.exerciseNameId,
                            screenId = R.id.showDiscoveredExercisesFragment,
                            withStep = true
                        ),
                    navOptions = destination.isForward.choose(navOptions, navOptionsMirrored)
                )
            }

            is KegelDestination.DiscoverExercises -> {
                // Hands the destination's exercises to the discovered-exercises screen when
                // leaving try-exercise. ShowNewsDiscover reaches the same screen from the discover
                // fragment.
                wrapper.navigateSafety(
                    directions = TryExerciseFragmentDirections
                        .actionTryExerciseFragmentToShowDiscoveredExercisesFragment(destination.exercises),
                    navOptions = navOptions
                )
            }

            is KegelDestination.ExerciseTutorialScreenFromStepDialog -> {
                // Starts from the step info dialog, yet screenId is fixed to workoutFragment and
                // withStep to false. The tutorial therefore receives the workout, not the dialog,
                // as its screen id.
                wrapper.navigateSafety(
                    directions = StepInfoDialogDirections.actionStepDialogToExerciseTutorial(
                        exerciseNameId = destination.exerciseNameId,
                        screenId = R.id.workoutFragment,
                        withStep = false
                    ),
                    navOptions = navOptions
                )
            }

            is KegelDestination.ExitDialog -> {
                // Passes the exercise name to the exit dialog and leaves the options to the
                // wrapper's defaults.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections
                        .actionWorkoutFragmentToExitDialog(destination.exerciseName)
                )
            }

            is KegelDestination.FirstCompletedWorkoutScreen -> {
                // Field names differ between the model and the action: isNeedRate feeds
                // isNeedRateSession, alongside the current session number.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections
                        .actionWorkoutFragmentToCompleteFirstSessionFragment(
                            currentSessionNumber = destination.currentSessionNumber,
                            isNeedRateSession = destination.isNeedRate
                        ),
                    navOptions = navOptions
                )
            }

            is KegelDestination.SecondCompletedWorkoutScreen -> {
                // isUserHaveExerciseToOpen is passed as hasClosedExercises, which is this action's
                // only argument.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections
                        .actionWorkoutFragmentToCompleteSecondSessionFragment(
                            hasClosedExercises = destination.isUserHaveExerciseToOpen
                        ),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.ThirdCompletedWorkoutScreen -> {
                // Takes no arguments, so the third-session completion screen receives nothing from
                // the destination.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToCompleteThirdSessionFragment(),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.RateDifficultyScreen -> {
                // Reaches the rating screen through an action from the first-session completion
                // screen. The raw-id rating routes below target the same fragment.
                wrapper.navigateSafety(
                    directions = CompleteFirstSessionFragmentDirections
                        .actionCompleteFirstSessionFragmentToRateDifficultyFragment(),
                    navOptions = navOptions,
                )
            }

            KegelDestination.ReturnToCompleteFirstSessionScreen -> {
                // Goes back instead of forward. popBackStackWhile is keyed on
                // completeFirstSessionFragment, and no navOptions are used.
                wrapper.popBackStackWhile(R.id.completeFirstSessionFragment)
            }

            is KegelDestination.MessageDifficultyScreen -> {
                // Sends isIncreased from the rating screen to the message screen.
                wrapper.navigateSafety(
                    directions = RateDifficultyFragmentDirections
                        .actionRateDifficultyFragmentToMessageDifficultyFragment(destination.isIncreased),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.CommentDifficultyScreen -> {
                // MessageDifficultyScreen passes isIncreased as its only argument.
                wrapper.navigateSafety(
                    directions = RateDifficultyFragmentDirections
                        .actionRateDifficultyFragmentToCommentDifficultyFragment(
                            isIncreased = destination.isIncreased,
                            feedback = destination.feedback
                        ),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.DiscoverNewScreen -> {
                // The destination's exercises travel under the action argument name exercisesIds.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections
                        .actionVibroTrainingsFragmentToDiscoverFragment(exercisesIds = destination.exercises),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.ExcellentJobScreen -> {
                // Takes no arguments and moves from the discovered-exercises screen to the
                // excellent-job screen.
                wrapper.navigateSafety(
                    directions = ShowDiscoveredExercisesFragmentDirections
                        .actionShowDiscoveredExercisesFragmentToExcellentJobFragment(),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.StartWorkout -> {
                // Second way into the workout fragment, this time from the excellent-job screen,
                // carrying the destination's session number.
                wrapper.navigateSafety(
                    directions = ExcellentJobFragmentDirections
                        .actionExcellentJobFragmentToWorkoutFragment(destination.sessionNumber),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.ShowNewsDiscover -> {
                // Has the same target and argument as DiscoverExercises, but the action is
                // generated on the discover fragment.
                wrapper.navigateSafety(
                    directions = DiscoverFragmentDirections
                        .actionDiscoverFragmentToShowDiscoveredExercisesFragment(destination.exercises),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.CompleteSessionCommentScreen -> {
                // Both sessionNumber and rate come from the destination.
                wrapper.navigateSafety(
                    directions = CompleteFirstSessionFragmentDirections
                        .actionCompleteFirstSessionFragmentToCommentSessionFragment(
                        sessionNumber = destination.sessionNumber,
                        rate = destination.rate
                    ),
                    navOptions = navOptions,
                )
            }

            is KegelDestination.RateDifficultyScreenFromCompleteSessionComment -> {
                // Navigates by raw destination id rather than a generated action, so no arguments
                // reach the rating screen. The next two cases make the identical call.
                wrapper.navigateSafety(
                    resId = R.id.rateDifficultyFragment,
                    navOptions = navOptions
                )
            }

            is KegelDestination.RateDifficultyScreenFromCompleteSecondSession -> {
                // Identical to the case above. Only the destination type differs, so callers can
                // name their origin while the result stays the same.
                wrapper.navigateSafety(
                    resId = R.id.rateDifficultyFragment,
                    navOptions = navOptions
                )
            }

            is KegelDestination.RateDifficultyScreenFromCompleteThirdSession -> {
                // Third identical raw-id route to rateDifficultyFragment.
                wrapper.navigateSafety(
                    resId = R.id.rateDifficultyFragment,
                    navOptions = navOptions,
                )
            }

            is KegelDestination.RateDifficultyScreenFromOneStepCloserScreen -> {
                // Unlike the raw-id routes, this one uses the action generated on the
                // one-step-closer fragment, still with no arguments.
                wrapper.navigateSafety(
                    directions = OneStepCloserFragmentDirections
                        .actionOneStepCloserFragmentToRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }

            is KegelDestination.NewExerciseUnlockedScreenFromCompleteSecondSession -> {
                // Passes the single destination.exercise from the second-session completion screen
                // to the new-exercise-unlocked screen.
                wrapper.navigateSafety(
                    directions = CompleteSecondSessionFragmentDirections
                        .actionCompleteSecondSessionFragmentToNewExerciseUnlockedFragment(destination.exercise),
                    navOptions = navOptions
                )
            }

            is KegelDestination.ClosesToOpenExerciseScreenFromCompleteSecondSession -> {
                // Takes no arguments. From the second-session completion screen, the flow can take
                // this route or the unlocked-exercise route above.
                wrapper.navigateSafety(
                    directions = CompleteSecondSessionFragmentDirections
                        .actionCompleteSecondSessionFragmentToOneStepCloserFragment(),
                    navOptions = navOptions
                )
            }

            is KegelDestination.RateDifficultyScreenFromNewExerciseScreen -> {
                // Reaches the rating screen through the action on the new-exercise-unlocked
                // fragment, without arguments.
                wrapper.navigateSafety(
                    directions = NewExerciseUnlockedFragmentDirections
                        .actionNewExerciseUnlockedFragmentToRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }
        }
    }
}
