/*
 * Builds the navigation action that leads from the sign-in account dialog into the sign-in graph,
 * carrying a destination, a success action and an auth type. Callers reach it only through the
 * companion factory, because both the outer constructor and the data class are private. When the
 * arguments are read, each of the three values goes into the Bundle with putParcelable if its
 * declared type implements Parcelable, else with putSerializable if it implements Serializable;
 * otherwise an UnsupportedOperationException is thrown.
 */
package com.fensanix.kegel.screens.main.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.feature.signin.common.model.SignInDestination
import com.fensanix.kegel.screens.signin.SuccessSignAction
import java.io.Serializable

class SigninAccountDialogDirections private constructor() {
    private data class ActionSignInAccountDialogToSinginGraph(
        val signInDestination: SignInDestination,
        val successAction: SuccessSignAction,
        val authType: AuthType
    ) : NavDirections {
        /**
         * The action resolves through this resource id, so it must match the action declared in
         * the navigation resources.
         */
        override val actionId: Int = R.id.action_signInAccountDialog_to_singin_graph

        /**
         * This is a getter, not a stored Bundle, so every read builds a fresh Bundle and runs all
         * three type checks again.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class and not on the runtime object, so each
                // branch is fixed per type; the casts below rely on that check.
                if (Parcelable::class.java.isAssignableFrom(SignInDestination::class.java)) {
                    result.putParcelable("signInDestination",
                            this.signInDestination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SignInDestination::class.java))
                        {
                    result.putSerializable("signInDestination",
                            this.signInDestination as Serializable)
                } else {
                    // The message mentions enums, but a Kotlin enum class implements
                    // java.io.Serializable, so an enum type takes the putSerializable branch and
                    // never reaches this throw.
                    throw UnsupportedOperationException(SignInDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SuccessSignAction::class.java)) {
                    result.putParcelable("successAction", this.successAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuccessSignAction::class.java))
                        {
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

    companion object {
        /**
         * Only entry point for building this action; the three parameters are non-null, so the
         * Bundle never receives null for any key.
         */
        public fun actionSignInAccountDialogToSinginGraph(
            signInDestination: SignInDestination,
            successAction: SuccessSignAction,
            authType: AuthType
        ): NavDirections = ActionSignInAccountDialogToSinginGraph(
            signInDestination = signInDestination,
            successAction = successAction,
            authType = authType
        )
    }
}
