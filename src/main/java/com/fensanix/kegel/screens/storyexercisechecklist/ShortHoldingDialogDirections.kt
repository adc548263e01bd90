/*
 * Builds the navigation actions that leave the short holding dialog, going either to the exercise
 * checklist or to the story checklist. Callers use only the two companion factories, which return
 * the private action classes as NavDirections. Each action pairs a fixed action id with a Bundle
 * of its arguments. Both actions pass the story destination on under the key "storyDestination",
 * the same key ShortHoldingDialogArgs uses. Argument types are checked when the bundle is built,
 * not when the action is created.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only holds its companion
 * factories.
 */
class ShortHoldingDialogDirections private constructor() {
    /**
     * Because this is a data class, two actions with an equal exercise type and story destination
     * compare as equal.
     */
    private data class ActionShortHoldingDialogToExerciseChecklistFragment(
        val exerciseType: ExerciseType,
        val storyDestination: PFStoryDestination
    ) : NavDirections {
        override val actionId: Int = R.id.action_shortHoldingDialog_to_exerciseChecklistFragment

        /**
         * Computed on every read, so each access builds a new Bundle from the current properties.
         * The keys must match the argument names the target destination reads, since values are
         * looked up by these strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java)
                ) {
                    result.putParcelable("exerciseType", this.exerciseType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
                    result.putSerializable("exerciseType", this.exerciseType as Serializable)
                } else {
                    // Reached only if ExerciseType is neither Parcelable nor Serializable. Because
                    // this depends on the class alone, it would fail on every read of arguments,
                    // not when the action is constructed.
                    throw UnsupportedOperationException(ExerciseType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)
                ) {
                    result.putParcelable("storyDestination", this.storyDestination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    result.putSerializable("storyDestination", this.storyDestination as Serializable)
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries three arguments: unlike the exercise action, it passes a checklist type and a media
     * category instead of an exercise type.
     */
    private data class ActionShortHoldingDialogToStoryChecklistFragment(
        val checklistType: ChecklistType,
        val checklistMediaCategory: ChecklistMediaCategory,
        val storyDestination: PFStoryDestination
    ) : NavDirections {
        override val actionId: Int = R.id.action_shortHoldingDialog_to_storyChecklistFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each argument is written independently under the same Parcelable-first rule, so
                // a type that implements both interfaces goes through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)
                ) {
                    result.putParcelable("checklistType", this.checklistType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putSerializable("checklistType", this.checklistType as Serializable)
                } else {
                    throw UnsupportedOperationException(ChecklistType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)
                ) {
                    result.putParcelable("checklistMediaCategory",
                            this.checklistMediaCategory as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
                    result.putSerializable("checklistMediaCategory",
                            this.checklistMediaCategory as Serializable)
                } else {
                    throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)
                ) {
                    result.putParcelable("storyDestination", this.storyDestination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    result.putSerializable("storyDestination", this.storyDestination as Serializable)
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Holds three entries when all checks pass. If any check throws, no partly filled
                // bundle reaches the caller, because result is returned only here.
                return result
            }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so callers cannot reach the private class or
         * its properties directly.
         */
        fun actionShortHoldingDialogToExerciseChecklistFragment(
            exerciseType: ExerciseType,
            storyDestination: PFStoryDestination
        ): NavDirections = ActionShortHoldingDialogToExerciseChecklistFragment(exerciseType,
                storyDestination)

        /**
         * Takes its arguments in the order the action class declares them and passes them straight
         * through unchanged.
         */
        fun actionShortHoldingDialogToStoryChecklistFragment(
            checklistType: ChecklistType,
            checklistMediaCategory: ChecklistMediaCategory,
            storyDestination: PFStoryDestination
        ): NavDirections = ActionShortHoldingDialogToStoryChecklistFragment(checklistType,
                checklistMediaCategory, storyDestination)
    }
}
