/*
 * Welcome screen event with no payload; json returns a new empty object on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object OnboardingMainScreenShownEvent : AnalyticsData(
    eventName = "Welcome Screen Shown"
) {
    override val json get() = JSONObject()
}
