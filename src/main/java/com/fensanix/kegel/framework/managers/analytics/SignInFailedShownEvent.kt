/*
 * Sign-in-failed analytics event; each read of json builds a fresh object with the email, reason
 * and failure name, and data-class equality compares all three.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event sign in failed was shown.
 */

data class SignInFailedShownEvent(
    private val email: String,
    private val reason: String,
    private val failureName: String
) : AnalyticsData("Sign in Failed Shown") {
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("email", email)
        json.put("reason", reason)
        json.put("failure name", failureName)

        return json
    }
}
