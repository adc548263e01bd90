package com.fensanix.kegel.feature.signin.failed.analytics

/**
 * Analytics sender for the sign-in failed screen.
 * */
interface SignInFailedAnalyticsSender {

    /**
     * Called when the sign-in failed screen is shown, with the failure's name and reason.
     */
    fun signInFailedShown(failureName: String, failureReason: String)
}
