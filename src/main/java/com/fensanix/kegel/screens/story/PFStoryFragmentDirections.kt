/*
 * Builds the navigation action from the story fragment to the story dialog. The Int screenId is
 * packed into the argument Bundle under "screenId".
 */
package com.fensanix.kegel.screens.story

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor means instances are never made, so callers use only the companion
 * factory.
 */
class PFStoryFragmentDirections private constructor() {
  private data class ActionPfStoryFragmentToPfStoryDialog(
    val screenId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_pfStoryFragment_to_pfStoryDialog

    /**
     * Each access builds a new Bundle from the current screenId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("screenId", this.screenId)
        return result
      }
  }

  companion object {
    fun actionPfStoryFragmentToPfStoryDialog(screenId: Int): NavDirections =
        ActionPfStoryFragmentToPfStoryDialog(screenId)
  }
}
