/*
 * Contract for the sign-in dialog's analytics: a screen-shown event, plus Google sign-in success
 * and failure events.
 */
package com.fensanix.kegel.feature.signin.dialog.analytics

import com.fensanix.kegel.framework.googlelogin.model.GoogleLoginError

interface SignInAccountAnalyticsSender {
    fun sendScreenShownEvent()

    fun sendSignInWithGoogleSuccessEvent(email: String)

    fun sendSignInWithGoogleErrorEvent(error: GoogleLoginError)
}
