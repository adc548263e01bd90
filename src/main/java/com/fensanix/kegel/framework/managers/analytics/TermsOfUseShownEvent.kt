/*
 * Defines a single-instance analytics event whose json is a fresh, empty JSONObject on every read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object TermsOfUseShownEvent : AnalyticsData(
    eventName = "Term of Use Shown"
) {
    override val json: JSONObject
        get() = JSONObject()
}
