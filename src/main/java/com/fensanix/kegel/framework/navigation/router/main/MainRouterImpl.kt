/*
 * Turns each Destination.Main request into one or two calls on the NavigationWrapper passed in.
 * The single navigate method switches on the destination's subtype. Most branches build a
 * generated Directions action, copy the destination's fields into its arguments and apply the
 * shared navOptions transition. Each generated action belongs to a given origin screen, so the
 * Directions class used in a branch shows which screen the request is expected to come from.
 * Targets with no such action are opened by resource id, some with a Bundle built by hand. A few
 * branches pop the back stack to a known screen before or instead of navigating.
 */
package com.fensanix.kegel.framework.navigation.router.main

import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.feature.signup.choose.ui.ChooseRegisterTypeFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.util.checklistNavOptionsBottom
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
import com.fensanix.kegel.screens.main.register.SigninAccountDialogDirections
import com.fensanix.kegel.screens.main.stepinfo.StepInfoDialogDirections
import com.fensanix.kegel.screens.main.trainig.KegelTrainingFragmentDirections
import com.fensanix.kegel.screens.main.tryexercise.TryExerciseFragmentDirections
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.workout.WorkoutFragmentDirections

/**
 * Holds only the wrapper it is given, and every branch below works through it. The class keeps no
 * other state between navigate calls.
 */
class MainRouterImpl(
    private val wrapper: NavigationWrapper
) : MainRouter {

    /**
     * Branches written as "is X" match subtypes by type and read their properties. Bare names such
     * as ChecklistFromMainKegelTraining or Balance match a single object by equality. The method
     * returns Unit, so a caller gets no signal about whether the navigation happened.
     */
    override fun navigate(destination: Destination.Main) {
        when (destination) {
            is Destination.Main.VibroTrainingsScreen -> {
                // With clearStack the stack is popped down to vibroTrainingsFragment. Otherwise
                // R.id.main is opened by id with no navOptions argument, so the wrapper's default
                // for that parameter applies.
                if (destination.clearStack) {
                    wrapper.popBackStackWhile(R.id.vibroTrainingsFragment)
                } else {
                    wrapper.navigateSafety(R.id.main)
                }
            }
            // Only this branch uses checklistNavOptionsBottom instead of the shared navOptions, so
            // the checklist gets its own transition.
            Destination.Main.ChecklistFromMainKegelTraining -> {
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToTrainingChecklistFragment(),
                    navOptions = checklistNavOptionsBottom
                )
            }
            is Destination.Main.AllExercisesScreen -> {
                // Here and in the branches below, the navOptions on the right is the top-level
                // value imported from navigation.util, not a local. Changing it changes the
                // transition of every branch that passes it.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToAllExercisesFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ChangeDifficultyScreen -> {
                // currentLevel is the only value carried into the difficulty graph.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToDifficultyGraph(
                        destination.currentLevel
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ExerciseTutorialScreen -> {
                // Opened from the all-exercises list, so screenId is fixed to allExercisesFragment
                // and withStep to false instead of being read from the destination.
                // KegelToExerciseTutorialScreen, by contrast, takes all three values from the
                // caller.
                wrapper.navigateSafety(
                    directions = AllExerciseFragmentDirections.actionAllExercisesFragmentToExerciseTutorialFragment(
                        exerciseNameId = destination.exerciseNameId,
                        screenId = R.id.allExercisesFragment,
                        withStep = false
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.KegelTrainingFailScreen -> {
                // No generated action is used here. The fail screen is opened by its id with no
                // arguments, so the branch does not depend on an action declared on a particular
                // origin screen.
                wrapper.navigateSafety(
                    resId = R.id.kegelTrainingFailFragment,
                    navOptions = navOptions
                )
            }
            is Destination.Main.KegelToExerciseTutorialScreen -> {
                // The three arguments are passed by position. They must stay in the order
                // exerciseNameId, screenId, withStep, the order the named calls in other branches
                // use for the same tutorial.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToExerciseTutorialFragment(
                        destination.exerciseNameId,
                        destination.screenId,
                        destination.withStep
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ExerciseScreen -> {
                // Both exercise variants take exerciseNameId and screenId from the destination.
                // They differ only in their target: the next branch leads to
                // exerciseWithStepFragment instead.
                wrapper.navigateSafety(
                    directions = ExerciseTutorialFragmentDirections.actionExerciseTutorialFragmentToExerciseFragment(
                        exerciseNameId = destination.exerciseNameId,
                        screenId = destination.screenId
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ExerciseWithStepScreen -> {
                wrapper.navigateSafety(
                    directions = ExerciseTutorialFragmentDirections.actionExerciseTutorialFragmentToExerciseWithStepFragment(
                        exerciseNameId = destination.exerciseNameId,
                        screenId = destination.screenId
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.WorkoutScreen -> {
                // The same workout screen is also reached from the excellent-job screen by
                // StartWorkout further down, which carries its own sessionNumber.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToWorkoutFragment(
                        destination.sessionNumber
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.StepInfoDialog -> {
                // This dialog and ExitDialog pass no navOptions, so they use the default that
                // navigateSafety declares instead of the shared transition.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToStepInfoDialog(
                        exerciseNameId = destination.exerciseNameId
                    )
                )
            }
            is Destination.Main.BeforeYouStart -> {
                // The pop runs first and the navigation second. So beforeYouStart is added on top
                // of the stack as it is after popping to vibroTrainingsFragment. args is null, so
                // the screen gets no arguments.
                if (destination.clearStack)
                    wrapper.popBackStackWhile(R.id.vibroTrainingsFragment)
                wrapper.navigateSafety(
                    resId = R.id.beforeYouStart, args = null, navOptions = navOptions
                )
            }
            is Destination.Main.ShowDiscoverExercises -> {
                // Unlike the other tutorial routes that use fixed values, this one sets withStep
                // to true and names showDiscoveredExercisesFragment as the screenId. isForward
                // picks the transition: navOptions when true, navOptionsMirrored when false.
                wrapper.navigateSafety(
                    directions = ShowDiscoveredExercisesFragmentDirections.actionShowDiscoveredExercisesFragmentToExerciseTutorialFragment(
                        destination.exerciseNameId, R.id.showDiscoveredExercisesFragment,
                        true
                    ),
                    navOptions = destination.isForward.choose(
                        trueResult = navOptions,
                        falseResult = navOptionsMirrored
                    )
                )
            }
            is Destination.Main.BackToBeforeYouStart -> {
                // Only pops back to beforeYouStart and opens nothing new. It relies on an earlier
                // beforeYouStart entry being on the stack.
                wrapper.popBackStackWhile(R.id.beforeYouStart)
            }
            is Destination.Main.DiscoverExercises -> {
                // The destination's exercises are handed on whole to the discovered-exercises
                // screen.
                wrapper.navigateSafety(
                    directions = TryExerciseFragmentDirections.actionTryExerciseFragmentToShowDiscoveredExercisesFragment(
                        exercises = destination.exercises
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ExerciseTutorialScreenFromStepDialog -> {
                // screenId is set to workoutFragment because the step dialog is itself opened from
                // the workout screen (see StepInfoDialog above). withStep is false.
                wrapper.navigateSafety(
                    directions = StepInfoDialogDirections.actionStepDialogToExerciseTutorial(
                        exerciseNameId = destination.exerciseNameId,
                        screenId = R.id.workoutFragment,
                        withStep = false
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ExitDialog -> {
                // exerciseName is the only value the exit dialog receives. As with StepInfoDialog,
                // no navOptions is passed.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToExitDialog(
                        destination.exerciseName
                    )
                )
            }
            is Destination.Main.FirstCompletedWorkoutScreen -> {
                // Of the three completion screens, only the first gets a session number and the
                // isNeedRate flag. The second gets isUserHaveExerciseToOpen, and the third gets no
                // arguments.
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToCompleteFirstSessionFragment(
                        destination.currentSessionNumber,
                        destination.isNeedRate
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.SecondCompletedWorkoutScreen -> {
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToCompleteSecondSessionFragment(
                        destination.isUserHaveExerciseToOpen
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ThirdCompletedWorkoutScreen -> {
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToCompleteThirdSessionFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.RateDifficultyScreen -> {
                // The rating screen is reached six ways. Three use generated actions, from the
                // first-session, one-step-closer and new-exercise screens. Three open it by id,
                // from the comment, second-session and third-session screens.
                wrapper.navigateSafety(
                    directions = CompleteFirstSessionFragmentDirections.actionCompleteFirstSessionFragmentToRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.SignupScreen -> {
                // The pop is done before the action so that completeFirstSessionFragment, the
                // screen the action is declared on, is back on top when the action runs.
                if (destination.popBackToCompleteFirstSessionFragment) {
                    wrapper.popBackStackWhile(R.id.completeFirstSessionFragment)
                }
                // isBack is false and the action is always MAIN_AFTER_SESSION on this
                // path. The route from the training screen below passes true and a caller-supplied
                // action.
                wrapper.navigateSafety(
                    directions = CompleteFirstSessionFragmentDirections.actionCompleteFirstSessionFragmentToChooseRegisterType(
                        isBack = false,
                        action = SuccessSignAction.MAIN_AFTER_SESSION
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.SignupScreenFromChooseRegisterType -> {
                // Opens the sign-in graph at SignUp, passing the caller's action and authType
                // straight through. The next branch reaches the same graph at SignIn from the
                // sign-in account dialog.
                wrapper.navigateSafety(
                    directions = ChooseRegisterTypeFragmentDirections.actionChooseRegisterTypeToSinginGraph(
                        signInDestination = SignInDestination.SignUp,
                        successAction = destination.action,
                        authType = destination.authType
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.SigninScreenFromChooseSigninTypeDialog -> {
                wrapper.navigateSafety(
                    directions = SigninAccountDialogDirections.actionSignInAccountDialogToSinginGraph(
                        signInDestination = SignInDestination.SignIn,
                        successAction = destination.action,
                        authType = destination.authType
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.MainToChooseRegisterTypeScreen -> {
                // isBack is true here. The action comes from the destination. The training screen
                // has no action to this screen, so it is opened by id with the screen's arguments.
                wrapper.navigateSafety(
                    resId = R.id.chooseRegisterType,
                    args = bundleOf("isBack" to true, "action" to destination.action),
                    navOptions = navOptions
                )
            }
            is Destination.Main.MainToSigninDialog -> {
                // Opened by id: the training screen has no action to this dialog.
                wrapper.navigateSafety(
                    resId = R.id.createAccountDialog,
                    args = bundleOf("argumentSuccessAction" to destination.action)
                )
            }
            is Destination.Main.CloseRegisterDialog -> {
                // No arguments and no navOptions are passed. The close dialog is opened from the
                // choose-register-type screen with the wrapper's default options.
                wrapper.navigateSafety(
                    directions = ChooseRegisterTypeFragmentDirections.actionChooseRegisterTypeToCloseSignUpDialog()
                )
            }
            is Destination.Main.MessageDifficultyScreen -> {
                // isIncreased is the only value the message screen gets. CommentDifficultyScreen
                // below also passes the user's feedback.
                wrapper.navigateSafety(
                    directions = RateDifficultyFragmentDirections.actionRateDifficultyFragmentToMessageDifficultyFragment(
                        destination.isIncreased
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.CommentDifficultyScreen -> {
                // Both values are passed by name, so the order of the action's parameters does not
                // matter here.
                wrapper.navigateSafety(
                    directions = RateDifficultyFragmentDirections.actionRateDifficultyFragmentToCommentDifficultyFragment(
                        isIncreased = destination.isIncreased,
                        feedback = destination.feedback
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.DiscoverNewScreen -> {
                // Opens the discover screen from training with the destination's exercises.
                // ShowNewsDiscover further down carries a list on from that screen to the
                // discovered-exercises screen.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToDiscoverFragment(
                        destination.exercises
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ExcellentJobScreen -> {
                // Takes no arguments. StartWorkout then continues from this screen to the workout
                // with a session number.
                wrapper.navigateSafety(
                    directions = ShowDiscoveredExercisesFragmentDirections.actionShowDiscoveredExercisesFragmentToExcellentJobFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.StartWorkout -> {
                wrapper.navigateSafety(
                    directions = ExcellentJobFragmentDirections.actionExcellentJobFragmentToWorkoutFragment(
                        destination.sessionNumber
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ShowNewsDiscover -> {
                wrapper.navigateSafety(
                    directions = DiscoverFragmentDirections.actionDiscoverFragmentToShowDiscoveredExercisesFragment(
                        destination.exercises
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.FAQScreen -> {
                // The FAQ screen has two entry actions, both without arguments: this one from
                // training and FaqFromWorkout from the workout screen.
                wrapper.navigateSafety(
                    directions = KegelTrainingFragmentDirections.actionVibroTrainingsFragmentToMainFaqFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.FaqFromWorkout -> {
                wrapper.navigateSafety(
                    directions = WorkoutFragmentDirections.actionWorkoutFragmentToMainFaqFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.CompleteSessionCommentScreen -> {
                // rate and sessionNumber are passed by name, so they cannot be swapped by
                // accident.
                wrapper.navigateSafety(
                    directions = CompleteFirstSessionFragmentDirections.actionCompleteFirstSessionFragmentToCommentSessionFragment(
                        rate = destination.rate,
                        sessionNumber = destination.sessionNumber
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.RateDifficultyScreenFromCompleteSessionComment -> {
                // This branch and the two after it are identical. Each opens
                // rateDifficultyFragment by id with no arguments, whichever screen the request
                // comes from.
                wrapper.navigateSafety(
                    resId = R.id.rateDifficultyFragment,
                    navOptions = navOptions
                )
            }
            is Destination.Main.RateDifficultyScreenFromCompleteSecondSession -> {
                wrapper.navigateSafety(
                    resId = R.id.rateDifficultyFragment,
                    navOptions = navOptions
                )
            }
            is Destination.Main.RateDifficultyScreenFromCompleteThirdSession -> {
                wrapper.navigateSafety(
                    resId = R.id.rateDifficultyFragment,
                    navOptions = navOptions
                )
            }
            is Destination.Main.RateDifficultyScreenFromOneStepCloserScreen -> {
                // Uses the generated action declared on the one-step-closer screen instead of the
                // id route above.
                wrapper.navigateSafety(
                    directions = OneStepCloserFragmentDirections.actionOneStepCloserFragmentToRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }
            is Destination.Main.NewExerciseUnlockedScreenFromCompleteSecondSession -> {
                // The destination's exercise property fills the action's exerciseName argument.
                wrapper.navigateSafety(
                    directions = CompleteSecondSessionFragmentDirections.actionCompleteSecondSessionFragmentToNewExerciseUnlockedFragment(
                        exerciseName = destination.exercise
                    ),
                    navOptions = navOptions
                )
            }
            is Destination.Main.ClosesToOpenExerciseScreenFromCompleteSecondSession -> {
                // Takes no arguments and leads from the second-session screen to the
                // one-step-closer screen, which has its own route to rating above.
                wrapper.navigateSafety(
                    directions = CompleteSecondSessionFragmentDirections.actionCompleteSecondSessionFragmentToOneStepCloserFragment(),
                    navOptions = navOptions
                )
            }

            is Destination.Main.Reminders -> {
                // Reminders and RemindersAfterSession open the same reminders graph by id and
                // differ only in isTooltip: false here, true after a session. The key must match
                // the argument name the graph declares, because the value is read from the Bundle
                // by that name.
                wrapper.navigateSafety(
                    resId = R.id.reminders_graph,
                    args = bundleOf("isTooltip" to false),
                    navOptions = navOptions
                )
            }

            is Destination.Main.RemindersAfterSession -> {
                // isTooltip is true on this path.
                wrapper.navigateSafety(
                    resId = R.id.reminders_graph,
                    args = bundleOf("isTooltip" to true),
                    navOptions = navOptions
                )
            }

            is Destination.Main.RateDifficultyScreenFromNewExerciseScreen -> {
                // Uses the action declared on the new-exercise screen, with no arguments.
                wrapper.navigateSafety(
                    directions = NewExerciseUnlockedFragmentDirections.actionNewExerciseUnlockedFragmentToRateDifficultyFragment(),
                    navOptions = navOptions
                )
            }

            // No screen in the graphs shows the account or a balance, so these lead nowhere.
            Destination.Main.AccountFragment, Destination.Main.Balance, is Destination.Main.BalanceDetails -> Unit
        }
    }
}
