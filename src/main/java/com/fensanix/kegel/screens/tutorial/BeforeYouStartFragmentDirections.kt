/*
 * Builds the navigation action from the before-you-start screen to the how-to-find-right-muscles
 * screen. The private constructor blocks instances and the action class is private, so callers get
 * the action as NavDirections from the companion factory. The action pairs a fixed action id with
 * a Bundle holding storyDestination under the key BeforeYouStartFragmentArgs reads.
 */
package com.fensanix.kegel.screens.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

class BeforeYouStartFragmentDirections private constructor() {
    private data class ActionBeforeYouStartToHowToFindRightMusclesFragment(
        val storyDestination: PFStoryDestination,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_beforeYouStart_to_howToFindRightMusclesFragment

        /**
         * The Bundle is built anew on each read, choosing Parcelable before Serializable by the
         * declared class and throwing UnsupportedOperationException when the class is neither.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    result.putParcelable("storyDestination", this.storyDestination as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
                    result.putSerializable("storyDestination", this.storyDestination as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PFStoryDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBeforeYouStartToHowToFindRightMusclesFragment(storyDestination: PFStoryDestination): NavDirections = ActionBeforeYouStartToHowToFindRightMusclesFragment(storyDestination)
    }
}
