/*
 * Google sign-in error event that combines a connectivity flag with the json of its
 * AuthWithGoogleErrorData under one key.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event on signing in with Google error occurs.
 */

data class SignInWithGoogleError(
    private val isInternetConnectionAvailable: Boolean,
    private val errorData: AuthWithGoogleErrorData
) : AnalyticsData("Sign in With Google Error") {
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("isInternetConnectionAvailable", isInternetConnectionAvailable)
        // The getter is recomputed on each access, so errorData.json is read again every time this
        // event's json is requested.
        json.put("Error data", errorData.json)
        return json
    }
}
