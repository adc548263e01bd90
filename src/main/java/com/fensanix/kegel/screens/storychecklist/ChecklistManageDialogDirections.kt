/*
 * Builds the navigation action that leads from the manage dialog to the contact support fragment,
 * carrying only the story destination. The companion factory returns a NavDirections whose
 * actionId names that action. Its arguments hold "storyDestination", encoded with the same
 * Parcelable-first, Serializable-fallback check used by the dialog's args. The private constructor
 * leaves the companion function as the only entry point.
 */
package com.fensanix.kegel.screens.storychecklist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.model.PFStoryDestination
import java.io.Serializable

class ChecklistManageDialogDirections private constructor() {
  private data class ActionChecklistManageDialogToContactSupportFragment(
    val storyDestination: PFStoryDestination
  ) : NavDirections {
    override val actionId: Int = R.id.action_checklistManageDialog_to_contactSupportFragment

    /**
     * Builds a fresh Bundle on every read, so changing one returned bundle does not change later
     * ones.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
     * Returns the private data class typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    fun actionChecklistManageDialogToContactSupportFragment(storyDestination: PFStoryDestination):
        NavDirections = ActionChecklistManageDialogToContactSupportFragment(storyDestination)
  }
}
