/*
 * Builds the navigation directions from the autologin success screen to the onboarding video
 * screen. The chosen OnboardingVideoType is packed into a Bundle under the key "screenType". The
 * private constructor leaves the companion factory as the only way to create these directions.
 */
package com.fensanix.kegel.feature.autologin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import java.io.Serializable

class AutologinSuccessFragmentDirections private constructor() {
  private data class ActionAutologinSuccessFragmentToOnboardingVideoFragment(
    public val screenType: OnboardingVideoType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_autologinSuccessFragment_to_onboardingVideoFragment

    /**
     * The casts below run only after isAssignableFrom has confirmed the type, so the suppressed
     * warning cannot turn into a failed cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, then Serializable. Java enums are Serializable, so an enum
        // goes through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          // This is reached only when the type is neither Parcelable nor Serializable, and it
          // fails when the arguments are read, not when the directions are created.
          throw UnsupportedOperationException(OnboardingVideoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, which keeps the private data class hidden, while equality
     * still compares screenType.
     */
    public fun actionAutologinSuccessFragmentToOnboardingVideoFragment(screenType: OnboardingVideoType): NavDirections =
        ActionAutologinSuccessFragmentToOnboardingVideoFragment(screenType)
  }
}
