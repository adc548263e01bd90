/*
 * Supplies the navigation action from the intimate age story screen to the intro quiz screen. The
 * companion factory wraps source and isFromIntro in a private NavDirections implementation. Its
 * actionId names the action resource, and its arguments getter packs both values into a new Bundle
 * on each read.
 */
package com.fensanix.kegel.feature.intimateage.stories.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import java.io.Serializable

/**
 * The private constructor means no instances exist; callers use only the companion function.
 */
class IntimateAgeStoryFragmentDirections private constructor() {
    private data class ActionIntimateAgeStoryFragmentToIntimateAgeIntroQuizFragment(
        val source: IntimateAgeFeatureEntryPointArg,
        val isFromIntro: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_intimateAgeStoryFragment_to_intimateAgeIntroQuizFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Source is stored Parcelable first, then Serializable; if its type is neither,
                // reading arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Always written, so the key is present even when the value is the default false.
                result.putBoolean("isFromIntro", this.isFromIntro)
                return result
            }
    }

    companion object {
        fun actionIntimateAgeStoryFragmentToIntimateAgeIntroQuizFragment(
            source: IntimateAgeFeatureEntryPointArg,
            isFromIntro: Boolean = false
        ): NavDirections {
            // Returned as NavDirections, so callers see only actionId and arguments, not the
            // private class.
            return ActionIntimateAgeStoryFragmentToIntimateAgeIntroQuizFragment(source, isFromIntro)
        }
    }
}
