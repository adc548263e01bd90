/*
 * Builds the navigation requests that leave the choose-register-type screen. One carries no
 * arguments and closes the sign-up dialog; the other passes isSignUp and successAction into the
 * sign-in graph. Callers get them only through the companion functions, because the constructor is
 * private.
 */
package com.fensanix.kegel.screens.main.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

public class ChooseRegisterTypeFragmentDirections private constructor() {
  /**
   * A data class, so two instances with equal fields compare equal.
   */
  private data class ActionChooseRegisterTypeToSinginGraph(
    public val isSignUp: Boolean,
    public val successAction: SuccessSignAction
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chooseRegisterType_to_singin_graph

    /**
     * The bundle is rebuilt on every read, so it always reflects the current field values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isSignUp", this.isSignUp)
        // Same Parcelable-first rule as the argument classes; the readers on the receiving side
        // must expect the key "successAction".
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("successAction", this.successAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("successAction", this.successAction as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
     */
    public fun actionChooseRegisterTypeToCloseSignUpDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseRegisterType_to_closeSignUpDialog)

    public fun actionChooseRegisterTypeToSinginGraph(isSignUp: Boolean, successAction:
        SuccessSignAction): NavDirections = ActionChooseRegisterTypeToSinginGraph(isSignUp,
        successAction)
  }
}
