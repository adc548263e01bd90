/*
 * Builds the NavDirections objects for each navigation action that leaves the meditation main
 * screen, pairing a fixed action id with a Bundle of arguments. Callers reach them only through
 * the companion factory functions, because the argument-carrying classes are private and the outer
 * class cannot be instantiated. Actions without arguments use ActionOnlyNavDirections, while the
 * others build a fresh Bundle each time arguments is read.
 */
package com.fensanix.kegel.feature.meditations.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import java.io.Serializable

public class MeditationMainFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal navigationSource values compare equal and share a
     * hash code.
     */
    private data class ActionMeditationMainFragmentToMeditationsHowItWorksFragment(
        public val navigationSource: MeditationsHowItWorksNavigationSource,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_meditationMainFragment_to_meditationsHowItWorksFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared type, not at the runtime value, so every call
                // takes the same branch; if the type implements both interfaces, Parcelable wins.
                if (Parcelable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
                    result.putParcelable("navigationSource", this.navigationSource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MeditationsHowItWorksNavigationSource::class.java)) {
                    result.putSerializable("navigationSource", this.navigationSource as Serializable)
                } else {
                    // Reached only when the type implements neither interface; the exception is
                    // thrown when arguments is read, not when the directions object is created.
                    throw UnsupportedOperationException(MeditationsHowItWorksNavigationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionMeditationMainFragmentToMeditationCategoryFragment(
        public val categoryId: Int,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_meditationMainFragment_to_meditationCategoryFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the argument name the destination reads, so categoryId 5
                // yields a Bundle holding "categoryId" = 5.
                result.putInt("categoryId", this.categoryId)
                return result
            }
    }

    private data class ActionMeditationMainFragmentToMeditationFragment2(
        public val meditationId: Int,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_meditationMainFragment_to_meditationFragment2

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("meditationId", this.meditationId)
                return result
            }
    }

    public companion object {
        public fun actionMeditationMainFragmentToMeditationsHowItWorksFragment(
            navigationSource: MeditationsHowItWorksNavigationSource,
        ): NavDirections = ActionMeditationMainFragmentToMeditationsHowItWorksFragment(navigationSource)

        /**
         * These actions carry no arguments, so the destination receives an empty Bundle.
         */
        public fun actionMeditationMainFragmentToMeditationsCheatFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_meditationMainFragment_to_meditationsCheatFragment)

        public fun actionMeditationMainFragmentToMeditationsFaqFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_meditationMainFragment_to_meditationsFaqFragment)

        public fun actionMeditationMainFragmentToMeditationsNoWiFiFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_meditationMainFragment_to_meditationsNoWiFiFragment)

        public fun actionMeditationMainFragmentToMeditationCategoryFragment(categoryId: Int): NavDirections
            = ActionMeditationMainFragmentToMeditationCategoryFragment(categoryId)

        /**
         * The returned object is typed only as NavDirections, so callers cannot read meditationId
         * back except through arguments.
         */
        public fun actionMeditationMainFragmentToMeditationFragment2(meditationId: Int): NavDirections =
            ActionMeditationMainFragmentToMeditationFragment2(meditationId)
    }
}
