/*
 * Closed set of models for the main stretching screen: an info block, a launch card, a tutorial
 * toggle and an exercise list.
 */
package com.fensanix.kegel.stretching.main.presentation.model

sealed class MainStretchingUI {
    object HowItWorks : MainStretchingUI()

    /**
     * Level is an enum, and btnState switches idle or progress.
     */
    data class Launch(
        val programName: String,
        val durationMin: Int,
        val level: DifficultyLevelUI,
        val equip: String,
        val btnState: LaunchState
    ) : MainStretchingUI()

    data class AutoSkipTutorial(
        val isEnabled: Boolean,
    ) : MainStretchingUI()

    data class Exercises(
        val exercises: List<StretchingMainExerciseUI>
    ) : MainStretchingUI()

}
