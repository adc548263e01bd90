/*
 * Builds navigation directions for the two actions that leave the fitness rate screen; callers use
 * the companion factories, since the class itself cannot be instantiated.
 */
package com.fensanix.kegel.feature.fitness.rate.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class FitnessRateFragmentDirections private constructor() {
    private data class ActionFitnessRateFragmentToFitnessFeedbackFragment(
        val rate: Int
    ) : NavDirections {
        override val actionId = R.id.action_fitnessRateFragment_to_fitnessFeedbackFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The rate is stored under the key "rate", so the receiving screen must read that
                // same key as an Int.
                result.putInt("rate", this.rate)
                return result
            }
    }

    companion object {
        fun actionFitnessRateFragmentToFitnessRateDifficultyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_fitnessRateFragment_to_fitnessRateDifficultyFragment)

        fun actionFitnessRateFragmentToFitnessFeedbackFragment(rate: Int): NavDirections = ActionFitnessRateFragmentToFitnessFeedbackFragment(rate)
    }
}
