/*
 * Builds the navigation directions out of the choose-register-type screen. One direction goes to
 * the sign-in graph and carries three typed arguments. The other is an argument-free action that
 * closes the sign-up dialog. Callers can only get NavDirections through the companion factory
 * functions, because both the class constructor and the argument-carrying type are private. The
 * arguments bundle is rebuilt on every read, and each argument is stored as Parcelable or
 * Serializable depending on its declared type.
 */
package com.fensanix.kegel.feature.signup.choose.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

class ChooseRegisterTypeFragmentDirections private constructor() {
  private data class ActionChooseRegisterTypeToSinginGraph(
    public val signInDestination: SignInDestination,
    public val successAction: SuccessSignAction,
    public val authType: AuthType,
  ) : NavDirections {
    /**
     * The NavController uses this id to pick the action to run and passes the arguments bundle
     * along with it.
     */
    public override val actionId: Int = R.id.action_chooseRegisterType_to_singin_graph

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // Every read of arguments builds a new Bundle. The keys signInDestination, successAction
        // and authType must match the argument names the destination reads.
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable. A type that implements neither throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putParcelable("signInDestination", this.signInDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java)) {
          result.putSerializable("signInDestination", this.signInDestination as Serializable)
        } else {
          throw UnsupportedOperationException(SignInDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("successAction", this.successAction as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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

  public companion object {
    /**
     * Building the directions does no type check. An unsupported argument type only fails later,
     * when the arguments bundle is read.
     */
    public fun actionChooseRegisterTypeToSinginGraph(
      signInDestination: SignInDestination,
      successAction: SuccessSignAction,
      authType: AuthType,
    ): NavDirections =
        ActionChooseRegisterTypeToSinginGraph(signInDestination, successAction, authType)

    /**
     * ActionOnlyNavDirections carries just the action id with an empty bundle, so nothing is
     * passed to the dialog.
     */
    public fun actionChooseRegisterTypeToCloseSignUpDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseRegisterType_to_closeSignUpDialog)
  }
}
