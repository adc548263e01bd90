/*
 * Sealed set of navigation targets for the sign-in and sign-up flows. Data classes carry what the
 * target needs, such as a SuccessSignAction or AuthType, while data objects take no arguments.
 */
package com.fensanix.kegel.feature.signin.common.navigation.model

import com.fensanix.kegel.feature.signin.common.model.AuthFailedSource
import com.fensanix.kegel.feature.signin.common.model.AuthType
import com.fensanix.kegel.screens.signin.SuccessSignAction

sealed class AuthDestination {
    data class SignupScreenFromChooseRegisterType(
        val action: SuccessSignAction,
        val authType: AuthType
    ) : AuthDestination()

    /**
     * The only target whose authType is nullable, so it can open with no chosen method.
     */
    data class SigninScreenFromChooseSigninTypeFragment(
        val authType: AuthType?
    ) : AuthDestination()

    data object CloseRegisterDialog : AuthDestination()

    data object SignUpCongratsScreen : AuthDestination()

    data object CheckEmailDialog : AuthDestination()

    data class SigninScreenFromChooseSigninTypeDialog(
        val action: SuccessSignAction,
        val authType: AuthType
    ) : AuthDestination()

    /**
     * Holds the failure name and reason as plain strings, with source telling which flow failed.
     */
    data class SignInFailedScreen(
        val source: AuthFailedSource,
        val failureName: String,
        val failureReason: String
    ) : AuthDestination()

    data object SignInCongratsScreen : AuthDestination()

    data class SignInNoSubscriptionScreen(
        val source: SuccessSignAction,
    ) : AuthDestination()
}
