/*
 * Reports a successful Google account creation, sending the resulting email as its only property.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class CreateAccountWithGoogleSuccess(
    private val email: String
) : AnalyticsData("Create Account With Google Success") {

    override val json: JSONObject get() {
        return JSONObject().apply {
            put("email", email)
        }
    }
}
