/*
 * Hides how a built credential request is run against an activity context, so the controller
 * depends only on this interface.
 */
package com.fensanix.kegel.framework.googlelogin.launcher

import android.content.Context
import androidx.credentials.GetCredentialRequest
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.github.michaelbull.result.Result

interface GoogleLoginLauncher {

    suspend fun launch(
        activityContext: Context,
        request: GetCredentialRequest,
    ): Result<GoogleCredentials, GoogleLoginError>
}
