/*
 * Turns failures from a credential request into GoogleLoginError variants, so callers deal with
 * one set of error cases instead of raw exceptions. Credential Manager failures keep their type
 * and errorMessage. Token parsing failures and any other exception keep only the exception's plain
 * message.
 */
package com.fensanix.kegel.framework.googlelogin.mapper

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException

import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

/**
 * Branch order matters: each specific GetCredentialException subclass must come before the general
 * GetCredentialException branch, or all of them would end up as Unknown. For example, a
 * NoCredentialException becomes NoCredential, while an unlisted subclass becomes Unknown and keeps
 * its type. Exceptions outside Credential Manager become Unknown with a null type.
 */
internal fun Exception.toLoginError(): GoogleLoginError =
    when (this) {
        is GetCredentialCancellationException -> GoogleLoginError.Canceled(
            type = type,
            message = errorMessage,
        )

        is GetCredentialProviderConfigurationException -> GoogleLoginError.ProviderConfigurationError(
            type = type,
            message = errorMessage,
        )

        is GetCredentialInterruptedException -> GoogleLoginError.Interrupted(
            type = type,
            message = errorMessage,
        )

        is GetCredentialUnsupportedException -> GoogleLoginError.Unsupported(
            type = type,
            message = errorMessage,
        )

        is NoCredentialException -> GoogleLoginError.NoCredential(
            type = type,
            message = errorMessage,
        )

        is GetCredentialCustomException -> GoogleLoginError.Custom(
            type = type,
            message = errorMessage,
        )

        is GetCredentialException -> GoogleLoginError.Unknown(
            type = type,
            message = errorMessage,
        )

        is GoogleIdTokenParsingException -> GoogleLoginError.InvalidCredentialData(
            message = this.message,
        )

        else -> GoogleLoginError.Unknown(
            type = null,
            message = this.message,
        )
    }
