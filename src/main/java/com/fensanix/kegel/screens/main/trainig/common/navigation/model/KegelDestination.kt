/*
 * Defines the closed set of navigation targets for the kegel training flow, each one carrying the
 * arguments its screen or dialog needs. The class is sealed, so a `when` over it can be
 * exhaustive, and adding a subclass makes every such `when` handle it. Targets with no arguments
 * are data objects, and most of the others are data classes, which compare and hash by their
 * property values.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.model

sealed class KegelDestination {
    data object KegelTraining : KegelDestination()
    data class WorkoutScreen(val sessionNumber: Int) : KegelDestination()
    data class StartWorkout(val sessionNumber: Int) : KegelDestination()
    data class ExerciseWithStepScreen(val exerciseNameId: Int, val screenId: Int) : KegelDestination()
    data class ExerciseScreen(val exerciseNameId: Int, val screenId: Int) : KegelDestination()
    data class ExitDialog(val exerciseName: String) : KegelDestination()
    data class CompleteSessionCommentScreen(
        val sessionNumber: Int,
        val rate: Int
    ) : KegelDestination()

    data class StepInfoDialog(val exerciseNameId: Int) : KegelDestination()

    data object ThirdCompletedWorkoutScreen : KegelDestination()

    data class SecondCompletedWorkoutScreen(val isUserHaveExerciseToOpen: Boolean) : KegelDestination()

    data class FirstCompletedWorkoutScreen(
        val currentSessionNumber: Int,
        val isNeedRate: Boolean
    ) : KegelDestination()


    data object ExcellentJobScreen : KegelDestination()
    data class ExerciseTutorialScreen(val exerciseNameId: Int) : KegelDestination()
    data class ExerciseTutorialScreenFromStepDialog(val exerciseNameId: Int) : KegelDestination()
    data object ClosesToOpenExerciseScreenFromCompleteSecondSession : KegelDestination()
    data class NewExerciseUnlockedScreenFromCompleteSecondSession(val exercise: String) :
        KegelDestination()

    data object AllExercisesScreen : KegelDestination()

    data object RateDifficultyScreen : KegelDestination()

    /**
     * These rate-difficulty variants hold no data, but each is a separate object. A handler can
     * therefore branch on which route led to the rating screen without passing an extra argument.
     */
    data object RateDifficultyScreenFromNewExerciseScreen : KegelDestination()

    data object RateDifficultyScreenFromCompleteSecondSession : KegelDestination()

    data object RateDifficultyScreenFromCompleteSessionComment : KegelDestination()

    data object RateDifficultyScreenFromOneStepCloserScreen : KegelDestination()

    data object ReturnToCompleteFirstSessionScreen : KegelDestination()

    data object RateDifficultyScreenFromCompleteThirdSession : KegelDestination()

    data class CommentDifficultyScreen(
        val isIncreased: Boolean,
        val previousLevel: Int,
        val feedback: String
    ) : KegelDestination()

    data class MessageDifficultyScreen(val isIncreased: Boolean) :
        KegelDestination()

    /**
     * Callers that pass only the exercise and screen ids get `withStep` set to false.
     */
    data class KegelToExerciseTutorialScreen(
        val exerciseNameId: Int,
        val screenId: Int,
        val withStep: Boolean = false
    ) :
        KegelDestination()

    /**
     * This is a plain class, not a data class, so equals and hashCode use identity. Two instances
     * wrapping arrays with the same contents are not equal, and no value-based toString is
     * generated. The next two classes behave the same way.
     */
    class DiscoverExercises(
        val exercises: IntArray
    ) : KegelDestination()

    class DiscoverNewScreen(
        val exercises: IntArray
    ) : KegelDestination()

    class ShowNewsDiscover(
        val exercises: IntArray
    ) : KegelDestination()

    data class ShowDiscoverExercises(val exerciseNameId: Int, val isForward: Boolean) :
        KegelDestination()
}
