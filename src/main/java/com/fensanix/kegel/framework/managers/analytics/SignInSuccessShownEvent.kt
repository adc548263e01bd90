/*
 * Sign-in-success analytics event whose json getter creates a new object holding the email and
 * sign-in type on every access.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event sign in success was shown.
 */

data class SignInSuccessShownEvent(private val email: String, private val type: String) :
    AnalyticsData("Sign in Success Shown") {
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("email", email)
        json.put("type", type)
        return json
    }
}
