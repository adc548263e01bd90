package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction

// Destinations that navigation can open: nested Fitness, Language and Main groups of
// screens and dialogs.
sealed class Destination {
    /**
     * clearStack defaults to false. BeforeYouStart is the only subtype that overrides it, so every
     * other Main destination always reports false.
     */
    sealed class Main(open val clearStack: Boolean = false) : Destination() {
        /**
         * Calls Main() with no argument, so the overriding property carries the value passed here,
         * not the super constructor parameter.
         */
        class BeforeYouStart(override val clearStack: Boolean = false) : Main()

        data object ExcellentJobScreen : Main()

        class ChangeDifficultyScreen(val currentLevel: Int) : Main()

        data object CloseRegisterDialog : Main()

        data object ChecklistFromMainKegelTraining : Main()

        data object BackToBeforeYouStart : Main()

        class ExerciseScreen(val exerciseNameId: Int, val screenId: Int) : Main()

        /**
         * A plain class holding an IntArray, so two instances with the same exercises are not
         * equal; equality is by reference.
         */
        class DiscoverExercises(val exercises: IntArray) : Main()

        class DiscoverNewScreen(val exercises: IntArray) : Main()

        data object AllExercisesScreen : Main()

        class CompleteSessionCommentScreen(
            val sessionNumber: Int,
            val rate: Int,
        ) : Main()

        class ExerciseTutorialScreen(val exerciseNameId: Int) : Main()

        data object ClosesToOpenExerciseScreenFromCompleteSecondSession : Main()

        class ExerciseTutorialScreenFromStepDialog(val exerciseNameId: Int) : Main()

        /**
         * Shares its name with Fitness.CommentDifficultyScreen, so it must be written qualified as
         * Main.CommentDifficultyScreen.
         */
        class CommentDifficultyScreen(
            val isIncreased: Boolean,
            val previousLevel: Int,
            val feedback: String,
        ) : Main()
    }

    sealed class Fitness : Destination() {
        data object MainFitnessScreen : Fitness()

        data object LandingFromKegelTraining : Fitness()

        data object LandingFromMainScreen : Fitness()

        data object NoWiFiScreen : Fitness()

        data object CloseFitnessFlow : Fitness()

        data object BackToFitnessMainScreen : Fitness()

        data object SelectProgramScreen : Fitness()

        data object RateFitnessScreen : Fitness()

        data object RateDifficultyFromRateFitness : Fitness()

        /**
         * A data class, so two instances with an equal action compare equal, unlike the plain
         * classes in Main.
         */
        data class CommentDifficultyScreen(
            val action: FitnessRateDifficultyAction,
        ) : Fitness()

        data class MessageDifficultyScreen (
            val action: FitnessRateDifficultyAction,
        ) : Fitness()

        data class FitnessFeedbackScreen(val rating: Int) : Fitness()

        data object RateDifficultyFromFeedback : Fitness()

        data object MainScreenFromLanding : Fitness()

        data object Billing : Fitness()
    }

    sealed class Language : Destination() {
        class OpenChangeLanguageDialog(val languageCode: String) : Language()
    }
}
