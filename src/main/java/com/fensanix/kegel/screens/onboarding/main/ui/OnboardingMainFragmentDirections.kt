/*
 * Builds navigation requests for the onboarding main screen. Each companion function wraps its
 * parameters in a private NavDirections object that carries a fixed action id from R.id. The
 * Bundle for that action is built only when arguments is read, and every read makes a fresh
 * Bundle. Callers hand the returned object to a NavController. Nothing here holds shared state,
 * and no call order is required.
 */
package com.fensanix.kegel.screens.onboarding.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * The private constructor prevents instances of this class, so only the companion factories are
 * used.
 */
class OnboardingMainFragmentDirections private constructor() {
  /**
   * As a data class, its equals and hashCode compare the four argument values, so two requests
   * with the same arguments are equal.
   */
  private data class ActionBillingFragmentToSinginGraph(
    val signInDestination: SignInDestination,
    val email: String,
    val successAction: SuccessSignAction,
    val authType: AuthType
  ) : NavDirections {
    override val actionId: Int = R.id.action_billingFragment_to_singin_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class, not from the runtime object, so every
        // value takes the same branch. An enum class takes the Serializable branch, since every
        // Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putParcelable("signInDestination", this.signInDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putSerializable("signInDestination", this.signInDestination as Serializable)
        } else {
          // Reached only if SignInDestination is neither Parcelable nor Serializable. The
          // exception is thrown when arguments is read, not when the factory function is called.
          throw UnsupportedOperationException(SignInDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The email is stored unchanged, so an empty string is passed through as it is.
        result.putString("email", this.email)
        // This is the same Parcelable-then-Serializable check as above, applied to
        // SuccessSignAction under the "successAction" key.
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("successAction", this.successAction as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same check applies to AuthType under "authType". If it throws here, the partly
        // filled Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putParcelable("authType", this.authType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthType::class.java)) {
          result.putSerializable("authType", this.authType as Serializable)
        } else {
          throw UnsupportedOperationException(AuthType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOnboardingMainFragmentToOnboardingVideoFragment(
    val screenType: OnboardingVideoType
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingMainFragment_to_onboardingVideoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If OnboardingVideoType is an enum, this test fails and the value is stored through
        // putSerializable under "screenType".
        if (Parcelable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingVideoType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingVideoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOnboardingMainFragmentToDarkBillingFragment(
    val closeIconVisibility: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingMainFragment_to_darkBillingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A primitive Boolean needs no type check. A false value is stored explicitly rather than
        // left out of the Bundle.
        result.putBoolean("closeIconVisibility", this.closeIconVisibility)
        return result
      }
  }

  private data class ActionOnboardingMainFragmentToHybridDarkBillingFragment(
    val closeIconVisibility: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingMainFragment_to_hybridDarkBillingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This builds the same argument layout as the dark billing action; only the action id
        // differs.
        result.putBoolean("closeIconVisibility", this.closeIconVisibility)
        return result
      }
  }

  companion object {
    fun actionBillingFragmentToSinginGraph(
      signInDestination: SignInDestination,
      email: String,
      successAction: SuccessSignAction,
      authType: AuthType
    ): NavDirections = ActionBillingFragmentToSinginGraph(signInDestination, email, successAction,
        authType)

    fun actionOnboardingMainFragmentToOnboardingVideoFragment(screenType: OnboardingVideoType):
        NavDirections = ActionOnboardingMainFragmentToOnboardingVideoFragment(screenType)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies the action id together
     * with an empty Bundle.
     */
    fun actionOnboardingMainFragmentToAutologinSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingMainFragment_to_autologinSuccessFragment)

    fun actionOnboardingMainFragmentToDarkBillingFragment(closeIconVisibility: Boolean):
        NavDirections = ActionOnboardingMainFragmentToDarkBillingFragment(closeIconVisibility)

    fun actionOnboardingMainFragmentToHybridDarkBillingFragment(closeIconVisibility: Boolean):
        NavDirections = ActionOnboardingMainFragmentToHybridDarkBillingFragment(closeIconVisibility)
  }
}
