/*
 * Reports that the enter-email screen was shown, with one flag saying whether an email was already
 * filled in.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class EnterEmailShownEvent(private val wasEmailPreEntered: Boolean) :
    AnalyticsData(eventName = "Enter email shown") {

    override val json: JSONObject
        get() = JSONObject().apply {
            put("pre-entered email", wasEmailPreEntered)
        }
}
