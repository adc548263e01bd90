/*
 * Builds the navigation actions that lead from the onboarding video screen to three billing
 * screens. Each action pairs an action id from R.id with a Bundle holding one Boolean,
 * closeIconVisibility. The action classes are private and this class cannot be instantiated, so
 * callers get actions only through the companion factory functions, typed as plain NavDirections.
 */
package com.fensanix.kegel.feature.onboarding.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class OnboardingVideoFragmentDirections private constructor() {
    /**
     * Only this action gives closeIconVisibility a default, which is false.
     */
    private data class ActionOnboardingVideoFragmentToBillingFragment(
        val closeIconVisibility: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingVideoFragment_to_billingFragment

        /**
         * The getter builds a new Bundle on each read, so changes to a returned Bundle do not
         * reach the action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("closeIconVisibility", this.closeIconVisibility)
                return result
            }
    }

    private data class ActionOnboardingVideoFragmentToDarkBillingFragment(
        val closeIconVisibility: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingVideoFragment_to_darkBillingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("closeIconVisibility", this.closeIconVisibility)
                return result
            }
    }

    private data class ActionOnboardingVideoFragmentToHybridDarkBillingFragment(
        val closeIconVisibility: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingVideoFragment_to_hybridDarkBillingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("closeIconVisibility", this.closeIconVisibility)
                return result
            }
    }

    companion object {
        /**
         * Calling this with no argument gives an action whose Bundle holds closeIconVisibility =
         * false.
         */
        fun actionOnboardingVideoFragmentToBillingFragment(
            closeIconVisibility: Boolean = false,
        ): NavDirections =
            ActionOnboardingVideoFragmentToBillingFragment(closeIconVisibility)

        /**
         * The caller must pass closeIconVisibility explicitly because this action has no default.
         */
        fun actionOnboardingVideoFragmentToHybridDarkBillingFragment(closeIconVisibility: Boolean):
                NavDirections = ActionOnboardingVideoFragmentToHybridDarkBillingFragment(closeIconVisibility)

        fun actionOnboardingVideoFragmentToDarkBillingFragment(closeIconVisibility: Boolean):
                NavDirections = ActionOnboardingVideoFragmentToDarkBillingFragment(closeIconVisibility)
    }
}
