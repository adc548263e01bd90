/*
 * Builds the navigation actions that leave the rate screen. The companion factories return plain
 * NavDirections: one bare action to the difficulty screen, and one to the feedback screen that
 * carries the rate.
 */
package com.fensanix.kegel.stretching.rate.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class StretchingRateFragmentDirections private constructor() {
  private data class ActionStretchingRateFragmentToStretchingFeedbackFragment(
    val rate: Int = 0
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_stretchingRateFragment_to_stretchingFeedbackFragment

    /**
     * A new Bundle is built on each read. The "rate" key must match the argument name the feedback
     * destination reads, and a caller that omits rate sends 0.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("rate", this.rate)
      return result
    }
  }

  companion object {
    fun actionStretchingRateFragmentToStretchingRateDifficultyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stretchingRateFragment_to_stretchingRateDifficultyFragment)

    fun actionStretchingRateFragmentToStretchingFeedbackFragment(rate: Int = 0): NavDirections =
        ActionStretchingRateFragmentToStretchingFeedbackFragment(rate)
  }
}
