/*
 * Supplies argument-free NavDirections for the develop screen's two actions, to the training
 * checklist and to the survey. The private constructor leaves only the companion functions usable.
 */
package com.fensanix.kegel.screens.develop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

public class DevelopFragmentDirections private constructor() {
  public companion object {
    public fun actionDevelopFragmentToTrainingChecklistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_developFragment_to_trainingChecklistFragment)

    public fun actionDevelopFragmentToSurveyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_developFragment_to_surveyFragment)
  }
}
