/*
 * Event for the sign-in failure screen; its JSON payload holds only the failure reason.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class AutoSignInFailedShownEvent(val reason: String) : AnalyticsData("Sign in Failed Shown") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("reason", reason)
        }
}
