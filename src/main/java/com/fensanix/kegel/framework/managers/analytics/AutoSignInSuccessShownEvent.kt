/*
 * Event for the sign-in success screen; each json access builds a new object with email and type
 * keys.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class AutoSignInSuccessShownEvent(
    val email: String,
    val type: String
) : AnalyticsData("Sign in Success Shown") {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("email", email)
            put("type", type)
        }
}
