/*
 * Builds the navigation action from the proof screen to the goal-selection screen. It puts
 * isBackEnabled into the argument bundle under the key "isBackEnabled", and the flag is true when
 * callers leave it out.
 */
package com.fensanix.kegel.screens.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class ProofFragmentDirections private constructor() {
  private data class ActionProofFragmentToOnboardingSelectGoalFragment(
    val isBackEnabled: Boolean = true
  ) : NavDirections {
    /**
     * A new Bundle is built on every read, so changes a caller makes to one returned bundle do not
     * reach this object or later reads.
     */
    override val arguments: Bundle get() = Bundle().apply {
          putBoolean("isBackEnabled", this@ActionProofFragmentToOnboardingSelectGoalFragment.isBackEnabled)
        }

    override val actionId: Int = R.id.action_proofFragment_to_onboardingSelectGoalFragment
  }

  companion object {
    fun actionProofFragmentToOnboardingSelectGoalFragment(
        isBackEnabled: Boolean = true
    ): NavDirections = ActionProofFragmentToOnboardingSelectGoalFragment(isBackEnabled)
  }
}
