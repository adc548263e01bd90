/*
 * Turns each navigation action leaving one origin destination into a NavDirections value that
 * pairs a fixed action resource id with an argument Bundle. The class cannot be instantiated, so
 * callers go through the companion factories, which return the NavDirections interface and hide
 * the private data classes. Actions that carry arguments build a new Bundle on every read of
 * arguments, while actions without arguments use ActionOnlyNavDirections.
 */
package com.fensanix.kegel.screens.main.trainig

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.progresstracker.ui.model.ProgressTrackerSourceArg
import java.io.Serializable

class KegelTrainingFragmentDirections private constructor() {

    /**
     * Being a data class, two instances with the same session number are equal and share a hash
     * code.
     */
    private data class ActionVibroTrainingsFragmentToWorkoutFragment(
        val currentSessionNumber: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_vibroTrainingsFragment_to_workoutFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must equal the argument name the destination reads back, because the
                // Bundle is looked up by that exact string.
                result.putInt("currentSessionNumber", this.currentSessionNumber)
                return result
            }
    }

    /**
     * Data class equality on an IntArray property compares array references, so two instances
     * whose arrays have equal contents but are different objects are not equal.
     */
    private data class ActionVibroTrainingsFragmentToDiscoverFragment(
        val exercisesIds: IntArray
    ) : NavDirections {
        override val actionId: Int = R.id.action_vibroTrainingsFragment_to_discoverFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putIntArray("exercisesIds", this.exercisesIds)
                return result
            }
    }

    private data class ActionVibroTrainingsFragmentToDifficultyGraph(val currentLevel: Int) :
        NavDirections {
        override val actionId: Int = R.id.action_vibroTrainingsFragment_to_difficulty_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("currentLevel", this.currentLevel)
                return result
            }
    }

    private data class ActionVibroTrainingsFragmentToExerciseTutorialFragment(
        val exerciseNameId: Int,
        val screenId: Int,
        val withStep: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_vibroTrainingsFragment_to_exerciseTutorialFragment

        override val arguments: Bundle
            get() {
                // All three values are written on every read, so the destination gets screenId and
                // withStep along with the name id; for example, (id, 2, false) gives three
                // entries.
                val result = Bundle()
                result.putInt("exerciseNameId", this.exerciseNameId)
                result.putInt("screenId", this.screenId)
                result.putBoolean("withStep", this.withStep)
                return result
            }
    }

    private data class ActionVibroTrainingsFragmentToRemindersGraph(
        val isTooltip: Boolean
    ): NavDirections {

        /**
         * Written as a getter rather than a stored field, so the resource id is read on each
         * access, and it returns the same value every time.
         */
        override val actionId: Int
            get() = R.id.action_vibroTrainingsFragment_to_reminders_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isTooltip", this.isTooltip)
                return result
            }
    }

    private data class ActionVibroTrainingsFragmentToTrackerGraph(
        val source: ProgressTrackerSourceArg
    ): NavDirections {
        override val actionId: Int
            get() = R.id.action_vibroTrainingsFragment_to_tracker_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test checks the declared class, not the runtime instance, so every call
                // takes the same branch: a Parcelable source goes to putParcelable, and an enum,
                // which is Serializable through java.lang.Enum, goes to putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                    result.putParcelable("source", source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProgressTrackerSourceArg::class.java)) {
                    result.putSerializable("source", source as Serializable)
                } else {
                    // Thrown each time arguments is read, not when the direction is built, so a
                    // source type that is neither kind fails only once the Bundle is requested.
                    throw UnsupportedOperationException(ProgressTrackerSourceArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {

        fun actionVibroTrainingsFragmentToWorkoutFragment(currentSessionNumber: Int): NavDirections =
            ActionVibroTrainingsFragmentToWorkoutFragment(currentSessionNumber)

        fun actionVibroTrainingsFragmentToDiscoverFragment(exercisesIds: IntArray): NavDirections =
            ActionVibroTrainingsFragmentToDiscoverFragment(exercisesIds)

        /**
         * No payload is needed, so ActionOnlyNavDirections supplies the action id with an empty
         * arguments Bundle.
         */
        fun actionVibroTrainingsFragmentToAllExercisesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vibroTrainingsFragment_to_allExercisesFragment)

        fun actionVibroTrainingsFragmentToDifficultyGraph(currentLevel: Int): NavDirections =
            ActionVibroTrainingsFragmentToDifficultyGraph(currentLevel)

        fun actionVibroTrainingsFragmentToExerciseTutorialFragment(
            exerciseNameId: Int,
            screenId: Int,
            withStep: Boolean
        ): NavDirections =
            ActionVibroTrainingsFragmentToExerciseTutorialFragment(exerciseNameId, screenId, withStep)

        fun actionVibroTrainingsFragmentToRemindersGraph(isTooltip: Boolean): NavDirections =
            ActionVibroTrainingsFragmentToRemindersGraph(isTooltip)

        fun actionVibroTrainingsFragmentToTrainingChecklistFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vibroTrainingsFragment_to_trainingChecklistFragment)

        fun actionVibroTrainingsFragmentToMainFaqFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vibroTrainingsFragment_to_mainFaqFragment)

        /**
         * The source is stored as it is and becomes a Bundle entry only when arguments is read.
         */
        fun actionVibroTrainingsFragmentToTrackerGraph(source: ProgressTrackerSourceArg): NavDirections =
            ActionVibroTrainingsFragmentToTrackerGraph(source)
    }
}
