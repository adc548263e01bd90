/*
 * Builds NavDirections for the two navigation actions that leave the enter-email screen: to the
 * check-email screen and to the no-internet screen. Callers only receive the NavDirections
 * interface from the companion factories. Each implementation pairs a fixed action id with an
 * arguments Bundle built on every access.
 */
package com.fensanix.kegel.screens.signin.enter_email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.screens.signin.SuccessSignAction
import com.fensanix.kegel.screens.signin.no_internet.NoInternetConnectionRetryAction
import java.io.Serializable

/**
 * The constructor is private, so instances come only from the companion factories.
 */
class EnterEmailFragmentDirections private constructor() {
    private data class ActionEnterEmailFragmentToCheckEmailFragment(
        val email: String,
        val signUp: Boolean
    ) : NavDirections {
        /**
         * The action id must exist in the navigation graph of the host NavController, or
         * navigating with these directions fails.
         */
        override val actionId: Int = R.id.action_enterEmailFragment_to_checkEmailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys "email" and "signUp" must match the argument names the check-email
                // destination reads.
                result.putString("email", this.email)
                result.putBoolean("signUp", this.signUp)
                return result
            }
    }

    /**
     * Carries the retry action and the success action that the no-internet screen needs.
     */
    private data class ActionEnterEmailFragmentToNoInternetConnectionFragment(
        val action: NoInternetConnectionRetryAction,
        val argumentSuccessAction: SuccessSignAction
    ) : NavDirections {
        override val actionId: Int = R.id.action_enterEmailFragment_to_noInternetConnectionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each argument is stored as Parcelable or Serializable, chosen by a runtime check
                // on its declared type. If a type implements neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NoInternetConnectionRetryAction::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                } else {
                    throw UnsupportedOperationException(NoInternetConnectionRetryAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putParcelable("argumentSuccessAction", this.argumentSuccessAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putSerializable("argumentSuccessAction", this.argumentSuccessAction as Serializable)
                } else {
                    throw UnsupportedOperationException(SuccessSignAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * The factories return the NavDirections interface, which keeps the concrete data classes
     * private.
     */
    companion object {
        fun actionEnterEmailFragmentToCheckEmailFragment(email: String, signUp: Boolean): NavDirections =
            ActionEnterEmailFragmentToCheckEmailFragment(email, signUp)

        fun actionEnterEmailFragmentToNoInternetConnectionFragment(action: NoInternetConnectionRetryAction, argumentSuccessAction: SuccessSignAction): NavDirections =
            ActionEnterEmailFragmentToNoInternetConnectionFragment(action, argumentSuccessAction)
    }
}
