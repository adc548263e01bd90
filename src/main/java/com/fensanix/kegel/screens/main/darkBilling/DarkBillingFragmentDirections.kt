/*
 * Builds the navigation actions that leave the dark billing screen: one to the no-internet screen
 * carrying a sign-in success action and a retry action, and one into the agreements graph carrying
 * an int agreement type. Callers get them through the companion factories, which expose the
 * private data classes only as NavDirections. Navigation then reads actionId and the argument
 * Bundle from each one. The Bundle is rebuilt on every read of arguments, and the private
 * constructor leaves the outer class usable only through its companion.
 */
package com.fensanix.kegel.screens.main.darkBilling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

class DarkBillingFragmentDirections private constructor() {
   private data class ActionDarkBillingFragmentToNoInternetConnectionFragment(val argumentSuccessAction: SuccessSignAction, val action: NoInternetConnectionRetryAction) : NavDirections {
      override val actionId: Int
         get() = R.id.action_darkBillingFragment_to_noInternetConnectionFragment

      override val arguments: Bundle
         get() {
            val result = Bundle()
            // The choice between Parcelable and Serializable is made from the declared class, not
            // the instance, so the same branch runs on every read. Enum types take the
            // Serializable branch because Java enums implement Serializable.
            if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
               result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as Parcelable)
            } else {
               // A type that is neither fails here, when arguments is read, not when the action
               // object is created.
               if (!Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                  throw UnsupportedOperationException(
                     SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                  )
               }

               result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as Serializable)
            }

            // The same choice is made for the retry action, which is stored under the key
            // "action".
            if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
               result.putParcelable("action", this.action as Parcelable)
            } else {
               if (!Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                  throw UnsupportedOperationException(
                     NoInternetConnectionRetryAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                  )
               }

               result.putSerializable("action", this.action as Serializable)
            }

            return result
         }
   }

   private data class ActionDarkBillingFragmentToAgreementsGraph(val agreementType: Int) : NavDirections {
      override val actionId: Int
         get() = R.id.action_darkBillingFragment_to_agreements_graph

      override val arguments: Bundle
         get() {
            val result = Bundle()
            // agreementType is stored exactly as given, with no range check.
            result.putInt("agreementType", this.agreementType)
            return result
         }
   }

   companion object {
      fun actionDarkBillingFragmentToAgreementsGraph(agreementType: Int): NavDirections =
         ActionDarkBillingFragmentToAgreementsGraph(agreementType)

      fun actionDarkBillingFragmentToNoInternetConnectionFragment(
         argumentSuccessAction: SuccessSignAction,
         action: NoInternetConnectionRetryAction
      ): NavDirections =
         ActionDarkBillingFragmentToNoInternetConnectionFragment(argumentSuccessAction, action)
   }
}
