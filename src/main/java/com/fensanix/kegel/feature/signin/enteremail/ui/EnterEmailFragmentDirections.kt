/*
 * Builds the navigation requests for leaving the email-entry screen: four factory methods return
 * NavDirections, two of which carry only an action id and two of which also supply an argument
 * Bundle. The navigation controller reads actionId and arguments from the returned object, so the
 * Bundle keys written here must match the ones the destination screens read.
 */
package com.fensanix.kegel.feature.signin.enteremail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class EnterEmailFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same three values compare equal.
   */
  private data class ActionEnterEmailFragmentToSignInFailedFragment(
    val source: AuthFailedSource,
    val failureName: String,
    val failureReason: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_enterEmailFragment_to_signInFailedFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built each time arguments is read, so changing a returned Bundle does
        // not change this object.
        val result = Bundle()
        // source is stored as Parcelable if AuthFailedSource implements it, otherwise as
        // Serializable, and the getter throws if it implements neither; the two strings are stored
        // as given.
        if (Parcelable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthFailedSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(AuthFailedSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("failureName", this.failureName)
        result.putString("failureReason", this.failureReason)
        return result
      }
  }

  private data class ActionEnterEmailFragmentToSignInNoSubscriptionFragment(
    val source: SuccessSignAction
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_enterEmailFragment_to_signInNoSubscriptionFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          // Same key name "source" as in the failure action, but here it holds a
          // SuccessSignAction, so the receiving screen must read it as that type.
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Carries no arguments; only the action id is sent.
     */
    public fun actionEnterEmailFragmentToSignInCongratsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_signInCongratsFragment)

    public fun actionEnterEmailFragmentToSignInNoSubscriptionFragment(source: SuccessSignAction):
        NavDirections = ActionEnterEmailFragmentToSignInNoSubscriptionFragment(source)

    public fun actionEnterEmailFragmentToSignInFailedFragment(
      source: AuthFailedSource,
      failureName: String,
      failureReason: String
    ): NavDirections = ActionEnterEmailFragmentToSignInFailedFragment(source, failureName,
        failureReason)

    /**
     * Like the sign-in congrats action, it sends only its action id.
     */
    public fun actionEnterEmailFragmentToSignUpCongratsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enterEmailFragment_to_signUpCongratsFragment)
  }
}
