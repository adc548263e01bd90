/*
 * Builds the navigation action from the FAQ screen to the how-it-works screen, and carries a
 * navigation source with it. The private constructor leaves the companion factory as the only
 * entry point, and callers get back just a NavDirections. The nested data class supplies the
 * action id and packs the argument into a new Bundle each time arguments is read.
 */
package com.fensanix.kegel.feature.meditations.faq.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import java.io.Serializable

class MeditationsFaqFragmentDirections private constructor() {

    private data class ActionMeditationsFaqFragmentToMeditationsHowItWorksFragment(
        val navigationSource: MeditationsHowItWorksNavigationSource
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_meditationsFaqFragment_to_meditationsHowItWorksFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is on the declared type, not the value, so every call takes the same
                // branch; an enum type takes the Serializable branch, since Java enums implement
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
                    putParcelable("navigationSource", navigationSource as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
                    putSerializable("navigationSource", navigationSource as Serializable)
                } else {
                    // If the type implements neither interface, this throws when arguments is read
                    // during navigation, not when the action is built.
                    throw UnsupportedOperationException(MeditationsHowItWorksNavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        fun actionMeditationsFaqFragmentToMeditationsHowItWorksFragment(
            navigationSource: MeditationsHowItWorksNavigationSource
        ): NavDirections =
            ActionMeditationsFaqFragmentToMeditationsHowItWorksFragment(navigationSource)
    }
}
