/*
 * Reports a failed Google account creation, recording connectivity and the error details.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class CreateAccountWithGoogleError(
    private val isInternetConnectionAvailable: Boolean,
    private val errorData: AuthWithGoogleErrorData,
) : AnalyticsData("Create Account With Google Error") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put("isInternetConnectionAvailable", isInternetConnectionAvailable)
            // The error's own json is nested under one key rather than merged, so its fields stay
            // grouped.
            put("Error data", errorData.json)
        }
    }
}
