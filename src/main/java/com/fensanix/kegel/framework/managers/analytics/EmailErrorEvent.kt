/*
 * Reports an email error with the entered text and the reason it was rejected.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class EmailErrorEvent(
    private val enteredEmail: String,
    private val reason: String
) : AnalyticsData("Email error") {
    override val json get() = JSONObject().apply {
        put("entered email", enteredEmail)
        put("reason", reason)
    }
}
