package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event on signing in with Google success.
 */

data class SignInWithGoogleSuccess(private val email: String) :
    AnalyticsData("Sign in With Google Success") {
    /**
     * The only property is the email, sent unchanged.
     */
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("email", email)
        return json
    }
}
