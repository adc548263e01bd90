/*
 * Builds the navigation step from the contact support screen to the specialist support screen,
 * carrying a PFStoryDestination. Callers get a NavDirections from the companion factory; the
 * private data class supplies the action id and packs the destination under "storyDestination" on
 * every read of arguments.
 */
package com.fensanix.kegel.screens.contactsupport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

class ContactSupportFragmentDirections private constructor() {
  private data class ActionContactSupportFragmentToSpecialistSupportFragment(
    public val storyDestination: PFStoryDestination
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_contactSupportFragment_to_specialistSupportFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
        result.putParcelable("storyDestination", this.storyDestination as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PFStoryDestination::class.java)) {
        result.putSerializable("storyDestination", this.storyDestination as Serializable)
      } else {
        // A type that implements neither interface cannot go into a Bundle, so reading arguments
        // throws instead of navigating without the destination.
        throw UnsupportedOperationException(PFStoryDestination::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionContactSupportFragmentToSpecialistSupportFragment(storyDestination:
        PFStoryDestination): NavDirections = ActionContactSupportFragmentToSpecialistSupportFragment(storyDestination)
  }
}
