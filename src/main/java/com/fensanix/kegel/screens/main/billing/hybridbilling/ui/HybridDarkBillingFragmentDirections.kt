/*
 * Builds NavDirections for the two navigation actions leaving the hybrid dark billing screen. One
 * goes to the agreements graph carrying an AgreementsTypeArg. The other goes to the no-internet
 * screen carrying a SuccessSignAction and a NoInternetConnectionRetryAction. The private
 * constructor and private action classes leave the companion factories as the only way in, and
 * callers see only the NavDirections interface. Each arguments getter builds a new Bundle on every
 * read, picking putParcelable or putSerializable by checking the argument's declared class at
 * runtime.
 */
package com.fensanix.kegel.screens.main.billing.hybridbilling.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.screens.main.no_internet.NoInternetConnectionRetryAction
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

class HybridDarkBillingFragmentDirections private constructor() {
    private data class ActionHybridDarkBillingFragmentToAgreementsGraph(
        val agreementType: AgreementsTypeArg
    ) : NavDirections {
        override val actionId: Int = R.id.action_hybridDarkBillingFragment_to_agreements_graph

        override val arguments: Bundle
            @Suppress("CanBeVal")
            get() {
                val result = Bundle()
                // The test uses the declared class, not the instance, and Parcelable is checked
                // first. A type implementing both interfaces is therefore stored as Parcelable,
                // and an enum, which is Serializable, falls to the second branch.
                if (Parcelable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                    result.putParcelable("agreementType", this.agreementType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AgreementsTypeArg::class.java)) {
                    result.putSerializable("agreementType", this.agreementType as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the direction is built,
                    // so a bad type surfaces at navigation time.
                    throw UnsupportedOperationException(AgreementsTypeArg::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionHybridDarkBillingFragmentToNoInternetConnectionFragment(
        val argumentSuccessAction: SuccessSignAction,
        val action: NoInternetConnectionRetryAction
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_hybridDarkBillingFragment_to_noInternetConnectionFragment

        override val arguments: Bundle
            @Suppress("CanBeVal")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java))
                        {
                    result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The second argument is checked independently. If the first one throws, this one
                // is never written.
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

    companion object {
        /**
         * Because the action classes are data classes, two directions built with equal arguments
         * compare equal and share a hash code.
         */
        fun actionHybridDarkBillingFragmentToAgreementsGraph(agreementType: AgreementsTypeArg):
                NavDirections = ActionHybridDarkBillingFragmentToAgreementsGraph(agreementType)

        fun actionHybridDarkBillingFragmentToNoInternetConnectionFragment(
            argumentSuccessAction: SuccessSignAction,
            action: NoInternetConnectionRetryAction
        ): NavDirections =
                ActionHybridDarkBillingFragmentToNoInternetConnectionFragment(argumentSuccessAction,
                        action)
    }
}
