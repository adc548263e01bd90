/*
 * Converts a Google login error into the analytics error record. Every branch records the error's
 * class name, and only the cases that carry extra data add their message and type.
 */
package com.fensanix.kegel.feature.signin.common.analytics.mapper

import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginTypeError
import com.fensanix.kegel.framework.managers.analytics.AuthWithGoogleErrorData

fun GoogleLoginError.mapToAnalyticsErrorData(): AuthWithGoogleErrorData = when (this) {
    // These two cases carry no data, so only the class name is set and the other fields keep their
    // constructor defaults.
    GoogleLoginError.InvalidCredentialType,
    GoogleLoginError.PlayServicesIsNotAvailable,
        -> AuthWithGoogleErrorData(
            internalType = getSimpleName()
        )

    is GoogleLoginError.InvalidCredentialData -> AuthWithGoogleErrorData(
        internalType = getSimpleName(),
        errorMessage = message.toString()
    )

    is GoogleLoginError.Canceled,
    is GoogleLoginError.Interrupted,
    is GoogleLoginError.NoCredential,
    is GoogleLoginError.ProviderConfigurationError,
    is GoogleLoginError.Unsupported,
    is GoogleLoginError.Unknown,
    is GoogleLoginError.Custom,
        -> AuthWithGoogleErrorData(
            internalType = getSimpleName(),
            errorMessage = (this as GoogleLoginTypeError).message.toString(),
            errorType = type
        )
}

/**
 * A class with no simple name, such as an anonymous one, gives null here, which toString turns
 * into the text "null".
 */
private fun GoogleLoginError.getSimpleName(): String = this::class.simpleName.toString()
