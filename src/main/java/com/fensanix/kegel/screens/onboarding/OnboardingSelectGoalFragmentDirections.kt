/*
 * Builds the navigation directions that lead from the onboarding goal-selection screen to three
 * billing screens, each carrying one boolean argument. Companion factories return private data
 * classes, each pairing a fixed action id with a Bundle built on every read of arguments.
 */
package com.fensanix.kegel.screens.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class OnboardingSelectGoalFragmentDirections private constructor() {

    /**
     * Being a data class, two instances with the same flag compare equal.
     */
    private data class ActionOnboardingSelectGoalFragmentToDarkBillingFragment(
        val closeIconVisibility: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingSelectGoalFragment_to_darkBillingFragment

        override val arguments: Bundle
            get() {
                // A new Bundle on each read means changes made by one caller never reach another.
                val bundle = Bundle()
                // A destination must read this exact key to get the flag.
                bundle.putBoolean("closeIconVisibility", closeIconVisibility)
                return bundle
            }
    }

    private data class ActionOnboardingSelectGoalFragmentToHybridDarkBillingFragment(
        val closeIconVisibility: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingSelectGoalFragment_to_hybridDarkBillingFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("closeIconVisibility", closeIconVisibility)
                return bundle
            }
    }

    /**
     * Only this action has a default for the flag.
     */
    private data class ActionOnboardingSelectGoalFragmentToBillingFragment(
        val closeIconVisibility: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingSelectGoalFragment_to_billingFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("closeIconVisibility", closeIconVisibility)
                return bundle
            }
    }

    companion object {
        fun actionOnboardingSelectGoalFragmentToDarkBillingFragment(closeIconVisibility: Boolean): NavDirections = ActionOnboardingSelectGoalFragmentToDarkBillingFragment(
            closeIconVisibility)

        /**
         * The default lets callers omit the argument, so a call with no arguments yields a Bundle
         * with closeIconVisibility set to false.
         */
        fun actionOnboardingSelectGoalFragmentToBillingFragment(closeIconVisibility: Boolean = false): NavDirections = ActionOnboardingSelectGoalFragmentToBillingFragment(
            closeIconVisibility)

        fun actionOnboardingSelectGoalFragmentToHybridDarkBillingFragment(closeIconVisibility: Boolean): NavDirections = ActionOnboardingSelectGoalFragmentToHybridDarkBillingFragment(
            closeIconVisibility)
    }
}
