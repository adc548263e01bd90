/*
 * Builds the navigation action from the billing screen to the agreements graph, carrying the
 * chosen agreement type in the action's argument bundle under the key "agreementType".
 */
package com.fensanix.kegel.screens.main.billing.standardbilling.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import java.io.Serializable

class BillingFragmentDirections private constructor() {
    private data class ActionBillingFragmentToAgreementsGraph(val agreementType: AgreementsTypeArg) : NavDirections {
        override val actionId: Int = R.id.action_billingFragment_to_agreements_graph

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage form is chosen at runtime from AgreementsTypeArg's class, Parcelable
                // first and then Serializable; if it is neither, the exception is thrown each time
                // arguments is read, not when the action is created.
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
         * The action class and the outer constructor are private, so this factory is the only way
         * to get the action.
         */
        fun actionBillingFragmentToAgreementsGraph(agreementType: AgreementsTypeArg): NavDirections =
                ActionBillingFragmentToAgreementsGraph(agreementType)
    }
}
