/*
 * Builds NavDirections objects for two navigation actions out of the FAQ stretching screen, each
 * carrying one argument. The companion factories hide the private action classes behind the
 * NavDirections type. Every read of arguments builds a new Bundle under a fixed key, choosing
 * Parcelable or Serializable storage by checking the argument's class at runtime. A type that is
 * neither makes that read throw UnsupportedOperationException, not the factory call.
 */
package com.fensanix.kegel.stretching.faq.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource
import java.io.Serializable

/**
 * The private constructor blocks instances, so directions are obtained only through the companion
 * functions.
 */
class FaqStretchingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal navigationSource values compare equal.
   */
  private data class ActionFaqStretchingFragmentToWhatIsStretchingFragment(
    public val navigationSource: StretchingHowItWorksNavigationSource
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_faqStretchingFragment_to_whatIsStretchingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; an enum implements Serializable and lands in the second branch.
        if (Parcelable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
          // The "navigationSource" key is what the receiving destination must read back.
          result.putParcelable("navigationSource", this.navigationSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StretchingHowItWorksNavigationSource::class.java)) {
          result.putSerializable("navigationSource", this.navigationSource as Serializable)
        } else {
          // Thrown each time arguments is read, so a bad argument type surfaces only when
          // navigation reads the Bundle.
          throw UnsupportedOperationException(StretchingHowItWorksNavigationSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFaqStretchingFragmentToStretchingTutorialFragment(
    public val fromScreen: StretchingTutorialFromScreenArgument
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_faqStretchingFragment_to_stretchingTutorialFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
          // Same ordering as above: Parcelable wins over Serializable, and the value is stored
          // under the "fromScreen" key.
          result.putParcelable("fromScreen", this.fromScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StretchingTutorialFromScreenArgument::class.java)) {
          result.putSerializable("fromScreen", this.fromScreen as Serializable)
        } else {
          throw UnsupportedOperationException(StretchingTutorialFromScreenArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFaqStretchingFragmentToWhatIsStretchingFragment(navigationSource:
        StretchingHowItWorksNavigationSource): NavDirections =
        ActionFaqStretchingFragmentToWhatIsStretchingFragment(navigationSource)

    public fun actionFaqStretchingFragmentToStretchingTutorialFragment(fromScreen:
        StretchingTutorialFromScreenArgument): NavDirections =
        ActionFaqStretchingFragmentToStretchingTutorialFragment(fromScreen)
  }
}
