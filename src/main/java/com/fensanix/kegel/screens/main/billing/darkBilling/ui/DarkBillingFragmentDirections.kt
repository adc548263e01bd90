/*
 * Builds the navigation actions that leave the dark billing screen. One goes to the no-internet
 * screen and carries a sign-in success action plus a retry action; the other enters the agreements
 * graph and carries an agreement type. The outer constructor and both action classes are private,
 * so the companion factories are the only way to create them. Each action is a NavDirections:
 * actionId names the navigation-graph action, and the arguments getter packs the stored values
 * into a new Bundle on every read.
 */
package com.fensanix.kegel.screens.main.billing.darkBilling.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

class DarkBillingFragmentDirections private constructor() {
    private data class ActionDarkBillingFragmentToNoInternetConnectionFragment(
        val argumentSuccessAction: SuccessSignAction,
        val action: NoInternetConnectionRetryAction
    ) : NavDirections {
        override val actionId: Int = R.id.action_darkBillingFragment_to_noInternetConnectionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs at runtime on the declared class, and Parcelable is tried before
                // Serializable. If the class is neither, the UnsupportedOperationException is
                // thrown when arguments is read during navigation, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putParcelable("argumentSuccessAction",
                            this.argumentSuccessAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putSerializable("argumentSuccessAction",
                            this.argumentSuccessAction as Serializable)
                } else {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The retry action follows the same Parcelable-then-Serializable rule under the
                // plain key "action". The destination must read exactly that key, next to
                // "argumentSuccessAction".
                if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                } else {
                    throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name
                            +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Holds the agreement type for the jump into the agreements graph. As a data class, two
     * instances with an equal agreementType compare equal.
     */
    private data class ActionDarkBillingFragmentToAgreementsGraph(
        val agreementType: AgreementsTypeArg
    ) : NavDirections {
        override val actionId: Int = R.id.action_darkBillingFragment_to_agreements_graph

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The agreement type is written under "agreementType". A type that is neither
                // Parcelable nor Serializable makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                    result.putParcelable("agreementType", this.agreementType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                    result.putSerializable("agreementType", this.agreementType as Serializable)
                } else {
                    throw UnsupportedOperationException(AgreementsTypeArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The success action and the retry action are passed straight into the private action
         * class in this order. Nothing is checked here beyond Kotlin's non-null parameter types.
         */
        fun actionDarkBillingFragmentToNoInternetConnectionFragment(
            argumentSuccessAction: SuccessSignAction,
            action: NoInternetConnectionRetryAction
        ): NavDirections =
                ActionDarkBillingFragmentToNoInternetConnectionFragment(argumentSuccessAction,
                        action)

        /**
         * Returns the private action as a plain NavDirections, so callers can only use actionId
         * and arguments.
         */
        fun actionDarkBillingFragmentToAgreementsGraph(agreementType: AgreementsTypeArg):
                NavDirections = ActionDarkBillingFragmentToAgreementsGraph(agreementType)
    }
}
