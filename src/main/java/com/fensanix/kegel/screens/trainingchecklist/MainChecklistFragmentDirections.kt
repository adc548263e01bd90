/*
 * Builds the navigation requests that the training checklist screen uses to open five other
 * screens, each pairing a fixed action id with the arguments that screen receives. Every private
 * data class implements NavDirections, and the companion's factory functions are the only way to
 * create them, returning the NavDirections interface. Each arguments getter builds a fresh Bundle
 * on every read. Model-typed values go in as Parcelable if their class implements it, otherwise as
 * Serializable, otherwise the read throws UnsupportedOperationException.
 */
package com.fensanix.kegel.screens.trainingchecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.GiftBillingMediaType
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so callers use only the
 * companion functions below.
 */
class MainChecklistFragmentDirections private constructor() {
    /**
     * Carries the checklist type, media category and story destination. Being a data class, two
     * instances with equal fields compare equal and share a hash code.
     */
    private data class ActionTrainingChecklistFragmentToStoryChecklistFragment(
        val checklistType: ChecklistType,
        val checklistMediaCategory: ChecklistMediaCategory,
        val storyDestination: PFStoryDestination
    ) : NavDirections {
        /**
         * Resource id from the generated R class that names the navigation action, so the
         * destination is fixed by the action, not by any argument.
         */
        override val actionId: Int = R.id.action_trainingChecklistFragment_to_storyChecklistFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned bundle does not
                // affect later reads or other callers.
                val result = Bundle()
                // The test is on the declared class, not the runtime object, so the same branch is
                // taken on every call. An enum that does not implement Parcelable fails this test,
                // but java.lang.Enum implements Serializable, so it is stored by putSerializable.
                if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putParcelable("checklistType", this.checklistType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putSerializable("checklistType", this.checklistType as Serializable)
                } else {
                    // This throws when the arguments are read, not when the direction is created,
                    // so the factory call succeeds and the failure appears only when navigation
                    // reads the bundle.
                    throw UnsupportedOperationException(ChecklistType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same Parcelable-then-Serializable rule, applied to the media category under its
                // own key.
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
                // The story destination follows the same rule. Its class comes from the model
                // package rather than this screen's package.
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    result.putParcelable("storyDestination", this.storyDestination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    result.putSerializable("storyDestination", this.storyDestination as Serializable)
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The bundle holds exactly three entries: checklistType, checklistMediaCategory
                // and storyDestination.
                return result
            }
    }

    /**
     * Same three fields and bundle keys as the story checklist direction. Only the action id
     * differs, so the two can be told apart by actionId even with equal fields.
     */
    private data class ActionTrainingChecklistFragmentToStoryExerciseChecklistFragment(
        val checklistType: ChecklistType,
        val checklistMediaCategory: ChecklistMediaCategory,
        val storyDestination: PFStoryDestination
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_trainingChecklistFragment_to_storyExerciseChecklistFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The three checks repeat those in the first direction. A change to how one
                // argument is stored has to be made in both classes.
                if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putParcelable("checklistType", this.checklistType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putSerializable("checklistType", this.checklistType as Serializable)
                } else {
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

    /**
     * Carries only the media type for the gift billing screen.
     */
    private data class ActionTrainingChecklistFragmentToGiftBillingFragment(
        val giftBillingMediaType: GiftBillingMediaType
    ) : NavDirections {
        override val actionId: Int = R.id.action_trainingChecklistFragment_to_giftBillingFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same storing rule for the single giftBillingMediaType entry. If the class is
                // neither Parcelable nor Serializable, reading the arguments throws.
                if (Parcelable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
                    result.putParcelable("giftBillingMediaType",
                            this.giftBillingMediaType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GiftBillingMediaType::class.java)) {
                    result.putSerializable("giftBillingMediaType",
                            this.giftBillingMediaType as Serializable)
                } else {
                    throw UnsupportedOperationException(GiftBillingMediaType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Has no story destination, so its bundle holds only checklistType and checklistMediaCategory.
     */
    private data class ActionTrainingChecklistFragmentToStoryChecklistFreeUserFragment(
        val checklistType: ChecklistType,
        val checklistMediaCategory: ChecklistMediaCategory
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_trainingChecklistFragment_to_storyChecklistFreeUserFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same per-class checks as the other directions, limited to the two values
                // this action carries.
                if (Parcelable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putParcelable("checklistType", this.checklistType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistType::class.java)) {
                    result.putSerializable("checklistType", this.checklistType as Serializable)
                } else {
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
                return result
            }
    }

    /**
     * The one direction whose argument is a primitive. A Boolean needs no Parcelable or
     * Serializable check.
     */
    private data class ActionTrainingChecklistFragmentToGiftSchemaBillingFragment(
        val isNeedSubscriptionResult: Boolean
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_trainingChecklistFragment_to_giftSchemaBillingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putBoolean stores the value directly, so this getter cannot throw.
                result.putBoolean("isNeedSubscriptionResult", this.isNeedSubscriptionResult)
                return result
            }
    }

    /**
     * Each factory takes exactly the fields of its private class, in the same order, and hides
     * that class behind the NavDirections return type.
     */
    companion object {
        /**
         * Wraps the three values in the story checklist direction. Nothing is checked here,
         * because a failure to store an argument is raised only when the arguments are read.
         */
        fun actionTrainingChecklistFragmentToStoryChecklistFragment(
            checklistType: ChecklistType,
            checklistMediaCategory: ChecklistMediaCategory,
            storyDestination: PFStoryDestination
        ): NavDirections =
                ActionTrainingChecklistFragmentToStoryChecklistFragment(checklistType,
                        checklistMediaCategory, storyDestination)

        /**
         * Takes the same parameters as the function above but yields the direction with the
         * exercise action id.
         */
        fun actionTrainingChecklistFragmentToStoryExerciseChecklistFragment(
            checklistType: ChecklistType,
            checklistMediaCategory: ChecklistMediaCategory,
            storyDestination: PFStoryDestination
        ): NavDirections =
                ActionTrainingChecklistFragmentToStoryExerciseChecklistFragment(checklistType,
                        checklistMediaCategory, storyDestination)

        /**
         * Wraps the media type for the gift billing action.
         */
        fun actionTrainingChecklistFragmentToGiftBillingFragment(
            giftBillingMediaType: GiftBillingMediaType
        ): NavDirections =
                ActionTrainingChecklistFragmentToGiftBillingFragment(giftBillingMediaType)

        /**
         * Takes only two values, matching the two-key bundle of the free-user direction.
         */
        fun actionTrainingChecklistFragmentToStoryChecklistFreeUserFragment(
            checklistType: ChecklistType,
            checklistMediaCategory: ChecklistMediaCategory
        ): NavDirections =
                ActionTrainingChecklistFragmentToStoryChecklistFreeUserFragment(checklistType,
                        checklistMediaCategory)

        /**
         * Wraps the boolean for the gift schema billing action. The bundle holds it under the
         * isNeedSubscriptionResult key.
         */
        fun actionTrainingChecklistFragmentToGiftSchemaBillingFragment(
            isNeedSubscriptionResult: Boolean
        ): NavDirections =
                ActionTrainingChecklistFragmentToGiftSchemaBillingFragment(isNeedSubscriptionResult)
    }
}
