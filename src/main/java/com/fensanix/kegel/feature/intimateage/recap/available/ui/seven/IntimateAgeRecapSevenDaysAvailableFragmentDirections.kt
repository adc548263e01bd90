/*
 * Builds the navigation action from the seven-days recap screen to the story screen, carrying one
 * required story type. The outer constructor and the action class are both private, so the
 * companion factory is the only way to get an instance, and it hands it back typed as
 * NavDirections. The arguments bundle is rebuilt on every read. It stores the value under
 * "story_type", as Parcelable first, then Serializable, and otherwise throws.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.ui.seven

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg
import java.io.Serializable

class IntimateAgeRecapSevenDaysAvailableFragmentDirections private constructor() {
    private data class
            ActionIntimateAgeRecapSevenDaysAvailableFragmentToIntimateAgeRecapStoryFragment(
        val storyType: IntimateAgeRecapStoryTypeArg,
    ) : NavDirections {
        // The Navigation library uses this id to look up the action on the current destination
        // when the directions are navigated.
        override val actionId: Int = R.id.action_intimateAgeRecapSevenDaysAvailableFragment_to_intimateAgeRecapStoryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeRecapStoryTypeArg::class.java)) {
                    result.putParcelable("story_type", this.storyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IntimateAgeRecapStoryTypeArg::class.java)) {
                    result.putSerializable("story_type", this.storyType as Serializable)
                } else {
                    throw UnsupportedOperationException(IntimateAgeRecapStoryTypeArg::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionIntimateAgeRecapSevenDaysAvailableFragmentToIntimateAgeRecapStoryFragment(
            storyType: IntimateAgeRecapStoryTypeArg,
        ): NavDirections =
                ActionIntimateAgeRecapSevenDaysAvailableFragmentToIntimateAgeRecapStoryFragment(storyType)
    }
}
