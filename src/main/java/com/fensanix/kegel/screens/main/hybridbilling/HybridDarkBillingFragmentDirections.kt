/*
 * Creates the navigation directions for the two actions that leave the hybrid dark billing screen.
 * One action goes to the agreements graph with an integer agreement type. The other goes to the
 * no-internet screen with a success action and a retry action. Callers get these only through the
 * companion factories, which return private data classes typed as plain NavDirections. Each data
 * class pairs a fixed action id with a Bundle that is built again each time arguments is read.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so only the companion factories are
 * used.
 */
class HybridDarkBillingFragmentDirections private constructor() {
  private data class ActionHybridDarkBillingFragmentToAgreementsGraph(
    public val agreementType: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_hybridDarkBillingFragment_to_agreements_graph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination receives the value under this exact key, so renaming it here alone would
        // break the argument.
        result.putInt("agreementType", this.agreementType)
        return result
      }
  }

  private data class ActionHybridDarkBillingFragmentToNoInternetConnectionFragment(
    public val argumentSuccessAction: SuccessSignAction,
    public val action: NoInternetConnectionRetryAction
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_hybridDarkBillingFragment_to_noInternetConnectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so the branch is fixed for the
        // type. Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
          result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as
              Serializable)
        } else {
          // The failure happens when arguments is read, not when the factory builds the object.
          throw UnsupportedOperationException(SuccessSignAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The retry action follows the same Parcelable-then-Serializable order under the key
        // "action".
        if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
          result.putSerializable("action", this.action as Serializable)
        } else {
          throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  public companion object {
    public
        fun actionHybridDarkBillingFragmentToAgreementsGraph(agreementType: Int): NavDirections =
        ActionHybridDarkBillingFragmentToAgreementsGraph(agreementType)

    public fun
        actionHybridDarkBillingFragmentToNoInternetConnectionFragment(argumentSuccessAction:
        SuccessSignAction, action: NoInternetConnectionRetryAction): NavDirections =
        ActionHybridDarkBillingFragmentToNoInternetConnectionFragment(argumentSuccessAction, action)
  }
}
