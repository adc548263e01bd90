/*
 * Directions from the exercise list to the exercise tutorial: the companion factory returns
 * NavDirections that carry the tutorial's three arguments and the nav graph action id.
 */
package com.fensanix.kegel.screens.main.allexercises

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * Directions are built only through the companion factory, since the constructor is private.
 */
class AllExerciseFragmentDirections private constructor() {
    /**
     * A data class, so two directions with equal arguments compare equal.
     */
    private data class ActionAllExercisesFragmentToExerciseTutorialFragment(
        val exerciseNameId: Int,
        val screenId: Int,
        val withStep: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_allExercisesFragment_to_exerciseTutorialFragment

        /**
         * Builds a new Bundle on each read; for example (5, 2, true) gives exerciseNameId=5,
         * screenId=2, withStep=true.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys are the argument names ExerciseTutorialFragmentArgs reads.
                result.putInt("exerciseNameId", this.exerciseNameId)
                result.putInt("screenId", this.screenId)
                result.putBoolean("withStep", this.withStep)
                return result
            }
    }

    companion object {
        fun actionAllExercisesFragmentToExerciseTutorialFragment(
            exerciseNameId: Int,
            screenId: Int,
            withStep: Boolean
        ): NavDirections = ActionAllExercisesFragmentToExerciseTutorialFragment(exerciseNameId, screenId, withStep)
    }
}
