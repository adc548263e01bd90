package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * No payload: getJson() yields a new empty object on each call.
 */
data object PrivacyPolicyShownEvent: AnalyticsData(
    eventName = "Privacy Policy Shown"
) {
    override fun getJson() = JSONObject()
}
