/*
 * Declares the three analytics events of the create-account screen: screen shown, Google sign-up
 * success and Google sign-up error.
 */
package com.fensanix.kegel.feature.signup.choose.analytics

import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError

interface CreateAccountAnalyticsSender {
    fun sendScreenShownEvent()

    fun sendCreateAccountWithGoogleSuccessEvent(email: String)

    fun sendCreateAccountWithGoogleErrorEvent(error: GoogleLoginError)
}
