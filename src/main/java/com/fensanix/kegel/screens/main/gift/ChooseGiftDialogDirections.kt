/*
 * Builds NavDirections for the two navigation actions out of the gift dialog: to the agreements
 * graph and to the no-internet screen. The private constructor leaves the companion factories as
 * the only way to get them. Each direction pairs a fixed action id with a Bundle of its arguments
 * built freshly on every read of arguments.
 */
package com.fensanix.kegel.screens.main.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.signin.no_internet.NoInternetConnectionRetryAction
import java.io.Serializable

public class ChooseGiftDialogDirections private constructor() {
    /**
     * Carries the agreement type as an Int and a flag telling the target it was opened from the
     * gift dialog.
     */
    private data class ActionChooseYourGiftDialogToAgreementsGraph(
        public val agreementType: Int,
        public val isChooseGiftDialog: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_chooseYourGiftDialog_to_agreements_graph

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("agreementType", this.agreementType)
                result.putBoolean("isChooseGiftDialog", this.isChooseGiftDialog)
                return result
            }
    }

    private data class ActionChooseYourGiftDialogToNoInternetConnectionFragment(
        public val action: NoInternetConnectionRetryAction,
        public val argumentSuccessAction: SuccessSignAction
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_chooseYourGiftDialog_to_noInternetConnectionFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, then Serializable; a type that is neither makes
                // reading arguments throw UnsupportedOperationException. An enum class passes the
                // Serializable check, since Java enums implement Serializable.
                if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                    result.putParcelable("action",
                            this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                    result.putSerializable("action",
                            this.action as Serializable)
                } else {
                    throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same Parcelable-then-Serializable choice as for action, applied to the success
                // action under its own key.
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putParcelable("argumentSuccessAction",
                            this.argumentSuccessAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putSerializable("argumentSuccessAction",
                            this.argumentSuccessAction as Serializable)
                } else {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    public companion object {
        /**
         * Returns the interface type so callers cannot depend on the private data class.
         */
        public fun actionChooseYourGiftDialogToAgreementsGraph(agreementType: Int,
                isChooseGiftDialog: Boolean): NavDirections =
                ActionChooseYourGiftDialogToAgreementsGraph(agreementType, isChooseGiftDialog)

        public
                /**
                 * Both arguments are non-null, and they go into the Bundle only when arguments is
                 * read.
                 */
                fun actionChooseYourGiftDialogToNoInternetConnectionFragment(action: NoInternetConnectionRetryAction, argumentSuccessAction: SuccessSignAction):
                NavDirections =
                ActionChooseYourGiftDialogToNoInternetConnectionFragment(action,
                        argumentSuccessAction)
    }
}
