/*
 * Builds the navigation action from the category screen to the meditation screen, packing the
 * chosen meditation id into a Bundle under the "meditationId" key. The class and its constructor
 * are private, so callers can get the action only through the companion factory.
 */
package com.fensanix.kegel.feature.meditations.category.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class MeditationCategoryFragmentDirections private constructor() {
    private data class ActionMeditationCategoryFragmentToMeditationFragment2(
        val meditationId: Int
    ) : NavDirections {
        override val actionId: Int get() =
                R.id.action_meditationCategoryFragment_to_meditationFragment2

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meditationId", this.meditationId)
            return result
        }
    }

    companion object {
        fun actionMeditationCategoryFragmentToMeditationFragment2(meditationId: Int): NavDirections
                = 
                ActionMeditationCategoryFragmentToMeditationFragment2(meditationId)
    }
}
