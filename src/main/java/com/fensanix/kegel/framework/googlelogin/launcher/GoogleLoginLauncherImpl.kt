/*
 * Runs a credential request through the Credential Manager and turns the outcome into a Result. A
 * GetCredentialException from getCredential is mapped to a login error. A returned credential goes
 * to handleResult, which accepts only the Google ID token custom type, parses it and maps it to
 * GoogleCredentials.
 */
package com.fensanix.kegel.framework.googlelogin.launcher

import android.content.Context
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.fensanix.kegel.framework.googlelogin.mapper.mapGoogleCredentials
import com.fensanix.kegel.framework.googlelogin.mapper.toLoginError
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.fensanix.kegel.framework.googlelogin.parser.GoogleIdTokenCredentialParser
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

internal class GoogleLoginLauncherImpl(
    private val credentialManager: CredentialManager,
    private val credentialParser: GoogleIdTokenCredentialParser,
) : GoogleLoginLauncher {

    override suspend fun launch(
        activityContext: Context,
        request: GetCredentialRequest,
    ): Result<GoogleCredentials, GoogleLoginError> =
        try {
            // Suspends until the credential flow finishes. The activity context is passed so the
            // system UI can be shown over it.
            val response: GetCredentialResponse = credentialManager.getCredential(activityContext, request)
            handleResult(response.credential)
        } catch (exception: GetCredentialException) {
            // Only GetCredentialException is caught here, so any other exception propagates to the
            // caller.
            Err(exception.toLoginError())
        }

    /**
     * Requires both a CustomCredential and the Google ID token type string. Any other credential,
     * such as a password credential, ends in InvalidCredentialType.
     */
    private fun handleResult(credential: Credential): Result<GoogleCredentials, GoogleLoginError> =
        if (credential is CustomCredential
            && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        ) {
            try {
                Ok(credentialParser.parse(credential).mapGoogleCredentials())
            } catch (error: GoogleIdTokenParsingException) {
                Err(error.toLoginError())
            }
        } else {
            Err(GoogleLoginError.InvalidCredentialType)
        }
}
