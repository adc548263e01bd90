/*
 * Builds the navigation action from the how-to-find-muscles screen to the PF story dialog and
 * bundles storyDestination under the same key the args class reads. Callers go through the
 * companion factory, because the action class is private.
 */
package com.fensanix.kegel.feature.findMuscles.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

/**
 * The private constructor leaves this class only as a holder for the factory.
 */
class HowToFindRightMusclesFragmentDirections private constructor() {
    private data class ActionHowToFindRightMusclesFragmentToPfStoryDialog(
        val storyDestination: PFStoryDestination
    ) : NavDirections {
        /**
         * Resource id that the navigation graph resolves to the dialog destination.
         */
        override val actionId: Int =
            R.id.action_howToFindRightMusclesFragment_to_pfStoryDialog
        /**
         * Built fresh on each access, with the same Parcelable-first type choice as the args
         * class.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java))
                {
                    result.putParcelable("storyDestination", this.storyDestination as
                            Parcelable) } else
                    if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java))
                    {
                        result.putSerializable("storyDestination", this.storyDestination as
                                Serializable) }
                else { throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.") }
                return result
            }
    }

    companion object {
        fun actionHowToFindRightMusclesFragmentToPfStoryDialog(
            storyDestination: PFStoryDestination
        ): NavDirections =
                ActionHowToFindRightMusclesFragmentToPfStoryDialog(storyDestination)
    }
}
