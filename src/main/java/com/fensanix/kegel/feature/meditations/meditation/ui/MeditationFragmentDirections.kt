/*
 * Builds the navigation action from the meditation screen to its rating screen. The private
 * constructor leaves the companion factory as the only entry point, and the factory returns plain
 * NavDirections, which hides the concrete action type.
 */
package com.fensanix.kegel.feature.meditations.meditation.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class MeditationFragmentDirections private constructor() {
    private data class ActionMeditationFragmentToMeditationRateFragment(
        val meditationId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_meditationFragment_to_meditationRateFragment

        /**
         * A new Bundle is built on every read and holds the id under the key "meditationId".
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("meditationId", this.meditationId)
                return result
            }
    }

    companion object {
        fun actionMeditationFragmentToMeditationRateFragment(meditationId: Int): NavDirections =
            ActionMeditationFragmentToMeditationRateFragment(meditationId)
    }
}
