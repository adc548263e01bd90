/*
 * Builds the NavDirections objects used to navigate away from the onboarding main screen; callers
 * get them from the companion factories, which return the private data classes only through the
 * NavDirections interface. Each direction pairs a fixed action id from R.id with an arguments
 * Bundle that is rebuilt every time the property is read. Argument objects of custom types are
 * written as Parcelable when their declared class implements it, otherwise as Serializable,
 * otherwise reading arguments throws. The check looks at the declared class, not the runtime
 * value, so it gives the same answer for every instance.
 */
package com.fensanix.kegel.screens.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; no instance of
 * this class is ever made.
 */
class OnboardingMainFragmentDirections private constructor() {
  private data class ActionOnboardingMainFragmentToProofFragment(
    public val proofType: Proof,
    public val isBackActive: Boolean = true
  ) : NavDirections {
    /**
     * The navigation controller resolves this id against the navigation graph to find the
     * destination.
     */
    override public val actionId: Int = R.id.action_onboardingMainFragment_to_proofFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Proof::class.java)) {
          result.putParcelable("proofType", this.proofType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Proof::class.java)) {
          result.putSerializable("proofType", this.proofType as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the factory creates the
          // direction.
          throw UnsupportedOperationException(Proof::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written even when left at its default, so the destination always finds the key.
        result.putBoolean("isBackActive", this.isBackActive)
        return result
      }
  }

  private data class ActionBillingFragmentToSinginGraph(
    public val signInDestination: SignInDestination,
    public val email: String,
    public val successAction: SuccessSignAction,
    public val authType: AuthType
  ) : NavDirections {
    /**
     * Four arguments go into the Bundle under the keys signInDestination, email, successAction and
     * authType.
     */
    override public val actionId: Int = R.id.action_billingFragment_to_singin_graph

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putParcelable("signInDestination", this.signInDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putSerializable("signInDestination", this.signInDestination as Serializable)
        } else {
          throw UnsupportedOperationException(SignInDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The email string is put in the Bundle as given, with no check on its content.
        result.putString("email", this.email)
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("successAction", this.successAction as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each of the three object arguments goes through the same Parcelable, then Serializable,
        // then throw sequence on its own.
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

  companion object {
    /**
     * isBackActive defaults to true, so callers pass only proofType for the usual case.
     */
    public fun actionOnboardingMainFragmentToProofFragment(proofType: Proof, isBackActive: Boolean =
        true): NavDirections =
        ActionOnboardingMainFragmentToProofFragment(proofType, isBackActive)

    public fun actionBillingFragmentToSinginGraph(
      signInDestination: SignInDestination,
      email: String,
      successAction: SuccessSignAction,
      authType: AuthType
    ): NavDirections = ActionBillingFragmentToSinginGraph(signInDestination, email, successAction,
        authType)
  }
}
