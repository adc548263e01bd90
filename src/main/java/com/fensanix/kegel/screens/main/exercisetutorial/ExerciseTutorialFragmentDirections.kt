/*
 * Builds the navigation directions for the two actions that leave the tutorial screen: one to the
 * plain exercise screen and one to the stepped one. Each pairs a fixed action id with a bundle
 * holding exerciseNameId and screenId. withStep is not sent, because choosing the action already
 * says which screen to open. The class cannot be instantiated. Callers use the companion
 * functions, which return only the NavDirections interface and keep the data classes private.
 */
package com.fensanix.kegel.screens.main.exercisetutorial

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class ExerciseTutorialFragmentDirections private constructor() {
    private data class ActionExerciseTutorialFragmentToExerciseFragment(
        val exerciseNameId: Int,
        val screenId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_exerciseTutorialFragment_to_exerciseFragment

        /**
         * A new Bundle is built on each read, so a caller that changes one does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("exerciseNameId", this.exerciseNameId)
                result.putInt("screenId", this.screenId)
                return result
            }
    }

    private data class ActionExerciseTutorialFragmentToExerciseWithStepFragment(
        val exerciseNameId: Int,
        val screenId: Int
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_exerciseTutorialFragment_to_exerciseWithStepFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("exerciseNameId", this.exerciseNameId)
                result.putInt("screenId", this.screenId)
                return result
            }
    }

    companion object {
        /**
         * Because the private types are data classes, two directions built from equal ids compare
         * equal.
         */
        fun actionExerciseTutorialFragmentToExerciseFragment(exerciseNameId: Int, screenId: Int):
                NavDirections = ActionExerciseTutorialFragmentToExerciseFragment(exerciseNameId,
                screenId)

        fun actionExerciseTutorialFragmentToExerciseWithStepFragment(exerciseNameId: Int,
                screenId: Int): NavDirections =
                ActionExerciseTutorialFragmentToExerciseWithStepFragment(exerciseNameId, screenId)
    }
}
