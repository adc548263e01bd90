/*
 * Builds the navigation actions available from the intro stories screen; the private constructor
 * leaves the companion functions as the only entry point. The story action packs "source" and
 * "origin" into a fresh Bundle each time its arguments are read. It picks Parcelable or
 * Serializable storage for each type in the same order as the fragment's argument class. The
 * skip-dialog action carries only an action id.
 */
package com.fensanix.kegel.feature.intimateage.intro.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.stories.ui.model.IntimateAgeIntroStoriesOrigin
import java.io.Serializable

class IntimateAgeIntroStoriesFragmentDirections private constructor() {
    private data class ActionIntimateAgeIntroStoriesFragmentToIntimateAgeStoryFragment(
        val source: IntimateAgeFeatureEntryPointArg,
        val origin: IntimateAgeIntroStoriesOrigin
    ) : NavDirections {
        /**
         * The navigation controller resolves this id against the current graph to find the target
         * destination.
         */
        override val actionId: Int = R.id.action_intimateAgeIntroStoriesFragment_to_intimateAgeStoryFragment

        @Suppress("CHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes a caller makes to one result do
                // not carry over to the next.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IntimateAgeFeatureEntryPointArg::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException(IntimateAgeFeatureEntryPointArg::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Origin is checked on its own; if its class implements neither interface, the
                // exception surfaces when arguments is read during navigation, not when the action
                // is created.
                if (Parcelable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
                    result.putParcelable("origin", this.origin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IntimateAgeIntroStoriesOrigin::class.java)) {
                    result.putSerializable("origin", this.origin as Serializable)
                } else {
                    throw UnsupportedOperationException(IntimateAgeIntroStoriesOrigin::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the private data class typed as NavDirections, so callers see only actionId and
         * arguments, and two actions with equal source and origin compare equal.
         */
        fun actionIntimateAgeIntroStoriesFragmentToIntimateAgeStoryFragment(
            source: IntimateAgeFeatureEntryPointArg,
            origin: IntimateAgeIntroStoriesOrigin
        ): NavDirections =
                ActionIntimateAgeIntroStoriesFragmentToIntimateAgeStoryFragment(source, origin)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so the dialog receives no
         * values from this screen.
         */
        fun actionIntimateAgeIntroStoriesFragmentToIntimateAgeIntroSkipDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_intimateAgeIntroStoriesFragment_to_intimateAgeIntroSkipDialog)
    }
}
