/*
 * Offers the single navigation action from the intro quiz fragment to the skip dialog. It carries
 * no arguments, and the private constructor leaves the companion function as the only entry point.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

public class IntimateAgeIntroQuizFragmentDirections private constructor() {
  public companion object {
    public fun actionIntimateAgeIntroQuizFragmentToIntimateAgeIntroSkipDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intimateAgeIntroQuizFragment_to_intimateAgeIntroSkipDialog)
  }
}
