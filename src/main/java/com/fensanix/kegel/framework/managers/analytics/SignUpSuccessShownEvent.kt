package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event on sign up success was shown.
 */

data class SignUpSuccessShownEvent(private val email: String) :
    AnalyticsData("Sign up Success Shown") {
    /**
     * Sends the email unchanged under the "email" key.
     */
    override val json: JSONObject get() {
        val json = JSONObject()
        json.put("email", email)
        return json
    }
}
