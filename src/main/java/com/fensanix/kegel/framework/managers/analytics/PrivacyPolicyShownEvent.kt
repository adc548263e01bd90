package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * No payload: json yields a new empty object on each call.
 */
data object PrivacyPolicyShownEvent: AnalyticsData(
    eventName = "Privacy Policy Shown"
) {
    override val json get() = JSONObject()
}
