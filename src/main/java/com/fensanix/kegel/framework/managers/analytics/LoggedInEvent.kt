/*
 * Login event carrying the email the user entered, under the "entered email" key.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

internal data class LoggedInEvent(private val enteredEmail: String) : AnalyticsData(
    eventName = "Logged in"
) {
    override val json get() = JSONObject().apply { put("entered email", enteredEmail) }
}
