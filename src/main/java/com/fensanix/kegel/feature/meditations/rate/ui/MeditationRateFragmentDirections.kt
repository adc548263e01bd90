/*
 * Builds the navigation action from the rating screen to the feedback screen and puts the chosen
 * rate and the meditation name in its Bundle under the keys "rate" and "meditationName".
 */
package com.fensanix.kegel.feature.meditations.rate.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

/**
 * The private constructor leaves the companion factory as the only way to get the action.
 */
class MeditationRateFragmentDirections private constructor() {
    private data class ActionMeditationRateFragmentToMeditationFeedbackFragment(
        val rate: Int,
        val meditationName: String
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_meditationRateFragment_to_meditationFeedbackFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("rate", this.rate)
                result.putString("meditationName", this.meditationName)
                return result
            }
    }

    companion object {
        fun actionMeditationRateFragmentToMeditationFeedbackFragment(
            rate: Int,
            meditationName: String
        ): NavDirections =
                ActionMeditationRateFragmentToMeditationFeedbackFragment(rate, meditationName)
    }
}
