/*
 * Declares a suspending entry point that shows Google sign-in from an activity context and returns
 * credentials or a typed error.
 */
package com.fensanix.kegel.framework.googlelogin.controller

import android.content.Context
import com.fensanix.kegel.framework.googlelogin.model.GoogleCredentials
import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError
import com.github.michaelbull.result.Result

interface GoogleLoginController {

    suspend fun show(activityContext: Context): Result<GoogleCredentials, GoogleLoginError>
}
