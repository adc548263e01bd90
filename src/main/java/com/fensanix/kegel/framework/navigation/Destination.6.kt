package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.screens.signin.SuccessSignAction

/**
 * Not sealed, so a when over destinations cannot be exhaustive and needs an else branch.
 */
abstract class Destination {
    /**
     * Every subclass that does not override clearStack calls Main() with no argument, so its
     * clearStack is always false.
     */
    abstract class Main(open val clearStack: Boolean = false) : Destination() {

        /**
         * Overriding clearStack lets the caller choose; the getter returns this value, not the
         * false the base constructor received.
         */
        class BalanceDetails(override val clearStack: Boolean = false) : Main()

        /**
         * Plain classes, not data classes: two instances with equal arguments are not equal,
         * unlike the data objects below.
         */
        class StartWorkout(val sessionNumber: Int) : Main()
        class WorkoutScreen(val sessionNumber: Int) : Main()
        class StepInfoDialog(val exerciseNameId: Int) : Main()
        class MainToSigninDialog(val action: SuccessSignAction) : Main()
        data object ThirdCompletedWorkoutScreen : Main()
        data object Reminders : Main()
        data object RemindersAfterSession : Main()
        class ExitDialog(val exerciseName: String) : Main()
        class FirstCompletedWorkoutScreen(val currentSessionNumber: Int, val isNeedRate: Boolean) :
            Main()

        class MessageDifficultyScreen(val isIncreased: Boolean) : Main()
        class SecondCompletedWorkoutScreen(val isUserHaveExerciseToOpen: Boolean) : Main()
        data object RateDifficultyScreen : Main()
        class SignupScreen(val popBackToCompleteFirstSessionFragment: Boolean = false) : Main()
        class MainToChooseRegisterTypeScreen(val action: SuccessSignAction) : Main()
        class SignupScreenFromChooseRegisterType(val action: SuccessSignAction, val authType: AuthType) : Main()
        data object FAQScreen : Main()
        data object FaqFromWorkout : Main()
        class SigninScreenFromChooseSigninTypeDialog(val action: SuccessSignAction, val authType: AuthType) : Main()
        class KegelToExerciseTutorialScreen(val exerciseNameId: Int, val screenId: Int, val withStep: Boolean = false) :
            Main()

        class ExerciseWithStepScreen(val exerciseNameId: Int, val screenId: Int) : Main()
        class VibroTrainingsScreen(override val clearStack: Boolean = false, val currentSessionNumber: Int = 0) :
            Main()

        data object KegelTrainingFailScreen : Main()
        class NewExerciseUnlockedScreenFromCompleteSecondSession(val exercise: String) : Main()
        data object RateDifficultyScreenFromNewExerciseScreen : Main()
        data object RateDifficultyScreenFromCompleteSessionComment: Main()
        data object RateDifficultyScreenFromCompleteSecondSession : Main()
        data object RateDifficultyScreenFromCompleteThirdSession : Main()
        data object RateDifficultyScreenFromOneStepCloserScreen : Main()
        /**
         * Keeps the array reference as passed, so later changes by the caller show through here.
         */
        class ShowNewsDiscover(val exercises: IntArray) : Main()
        class ShowDiscoverExercises(val exerciseNameId: Int, val isForward: Boolean): Main()

        data object AccountFragment : Main()
        data object Balance : Main()
    }
}
