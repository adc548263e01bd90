/*
 * Starts Google sign-in by first checking availability with the use case, then building a Google
 * ID option and a credential request, and handing both to the launcher. The launcher's result is
 * returned unchanged.
 */
package com.fensanix.kegel.framework.googlelogin.controller

import android.content.Context
import androidx.credentials.GetCredentialRequest
import com.fensanix.kegel.R
import com.fensanix.kegel.domain.usecase.google.GetGoogleAvailabilityUseCase
import com.fensanix.kegel.framework.googlelogin.launcher.GoogleLoginLauncher
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

internal class GoogleLoginControllerImpl(
    private val googleLoginLauncher: GoogleLoginLauncher,
    private val getGoogleAvailabilityUseCase: GetGoogleAvailabilityUseCase,
) : GoogleLoginController {

    override suspend fun show(activityContext: Context): Result<GoogleCredentials, GoogleLoginError> {
        // Returns early, before any request is built, so the launcher never runs when the check
        // reports false.
        if (!getGoogleAvailabilityUseCase(activityContext)) {
            return Err(GoogleLoginError.PlayServicesIsNotAvailable)
        }

        // Offers every account on the device, not only ones already authorized, and makes the user
        // pick instead of auto-selecting. The server client ID is read from a string resource.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(activityContext.getString(R.string.default_web_client_id))
            .setAutoSelectEnabled(false)
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        return googleLoginLauncher.launch(activityContext, request)
    }
}
