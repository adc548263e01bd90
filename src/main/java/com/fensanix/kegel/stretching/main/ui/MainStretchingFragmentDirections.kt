/*
 * Builds the navigation directions for leaving the main stretching screen, used only through the
 * companion object because the constructor is private. Destinations that take no argument get a
 * plain ActionOnlyNavDirections holding the action id. The two that take one argument use private
 * data classes that store it and write it into a Bundle under a fixed key each time the arguments
 * property is read. Each direction pairs an R.id action with its argument key: "navigationSource"
 * for the what-is-stretching screen and "fromScreen" for the tutorial.
 */
package com.fensanix.kegel.stretching.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import java.io.Serializable

class MainStretchingFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal navigationSource values compare equal.
   */
  private data class ActionMainStretchingFragmentToWhatIsStretchingFragment(
    val navigationSource: StretchingHowItWorksNavigationSource
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainStretchingFragment_to_whatIsStretchingFragment

    override val arguments: Bundle
      /**
       * The casts are reached only after the class check shows the argument type implements that
       * interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read of arguments, so callers never share one instance.
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so the branch is the same for
        // every call. Parcelable is tested first, so a type that implements both is stored as
        // Parcelable. Kotlin enums implement Serializable and take the second branch.
        if (Parcelable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
          result.putParcelable("navigationSource", this.navigationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
          result.putSerializable("navigationSource", this.navigationSource as Serializable)
        } else {
          // Thrown on every read of arguments when the type implements neither interface, not when
          // the direction is created.
          throw UnsupportedOperationException(StretchingHowItWorksNavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainStretchingFragmentToStretchingTutorialFragment(
    val fromScreen: StretchingTutorialFromScreenArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainStretchingFragment_to_stretchingTutorialFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same branch order as above: Parcelable wins over Serializable, and enums fall into the
        // Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
          result.putParcelable("fromScreen", this.fromScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
          result.putSerializable("fromScreen", this.fromScreen as Serializable)
        } else {
          throw UnsupportedOperationException(StretchingTutorialFromScreenArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMainStretchingFragmentToFaqStretchingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainStretchingFragment_to_faqStretchingFragment)

    public
        fun
        actionMainStretchingFragmentToWhatIsStretchingFragment(navigationSource: StretchingHowItWorksNavigationSource):
        NavDirections = ActionMainStretchingFragmentToWhatIsStretchingFragment(navigationSource)

    public fun actionMainStretchingFragmentToStretchingSelectProgramFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainStretchingFragment_to_stretchingSelectProgramFragment)

    public fun actionMainStretchingFragmentToStretchingNoWiFiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainStretchingFragment_to_stretchingNoWiFiFragment)

    public
        fun
        actionMainStretchingFragmentToStretchingTutorialFragment(fromScreen:
        StretchingTutorialFromScreenArgument): NavDirections =
        ActionMainStretchingFragmentToStretchingTutorialFragment(fromScreen)
  }
}
