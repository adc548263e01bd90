/*
 * Supplies a navigation action from the story dialog to the try-exercise screen that carries no
 * arguments.
 */
package com.fensanix.kegel.screens.story

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fensanix.kegel.R

class PFStoryDialogDirections private constructor() {
  companion object {
    /**
     * Each call returns a fresh directions object holding only the action id.
     */
    fun actionPfStoryDialogToTryExerciseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pfStoryDialog_to_tryExerciseFragment)
  }
}
