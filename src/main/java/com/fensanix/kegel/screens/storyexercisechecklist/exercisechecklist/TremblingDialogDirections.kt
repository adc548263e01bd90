/*
 * Builds the navigation action that leads from the trembling dialog to the story checklist
 * fragment, carrying a checklist type, a media category and a story destination. The companion
 * factory wraps the three values in a private NavDirections implementation, and navigation reads
 * its actionId and arguments from there. Each time the arguments are read, every value goes into a
 * new Bundle under a fixed key: as Parcelable when its class implements Parcelable, otherwise as
 * Serializable, and otherwise the read throws.
 */
package com.fensanix.kegel.screens.storyexercisechecklist.exercisechecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistType
import java.io.Serializable

/**
 * The private constructor allows no instances, so callers reach the action only through the
 * companion factory.
 */
class TremblingDialogDirections private constructor() {
    /**
     * Being a data class, two actions built from equal values compare equal.
     */
    private data class ActionTremblingDialogToStoryChecklistFragment(
        val checklistType: ChecklistType,
        val checklistMediaCategory: ChecklistMediaCategory,
        val storyDestination: PFStoryDestination
    ) : NavDirections {
        override val actionId: Int = R.id.action_tremblingDialog_to_storyChecklistFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as Parcelable. An enum that is not Parcelable takes the Serializable branch,
                // because every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putParcelable("checklistType", this.checklistType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putSerializable("checklistType", this.checklistType as Serializable)
                } else {
                    // The type check runs on each read of arguments, not when the action is
                    // created, so an unsupported type only fails at navigation time.
                    throw UnsupportedOperationException(ChecklistType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
                    result.putParcelable("checklistMediaCategory",
                            this.checklistMediaCategory as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistMediaCategory::class.java)) {
                    result.putSerializable("checklistMediaCategory",
                            this.checklistMediaCategory as Serializable)
                } else {
                    throw UnsupportedOperationException(ChecklistMediaCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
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

    companion object {
        /**
         * Returns the NavDirections interface, which keeps the private class hidden from callers.
         */
        fun actionTremblingDialogToStoryChecklistFragment(
            checklistType: ChecklistType,
            checklistMediaCategory: ChecklistMediaCategory,
            storyDestination: PFStoryDestination
        ): NavDirections = ActionTremblingDialogToStoryChecklistFragment(checklistType,
                checklistMediaCategory, storyDestination)
    }
}
