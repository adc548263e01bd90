/*
 * Onboarding start event with no payload; json yields a new empty object.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object OnboardingStartedEvent : AnalyticsData(
    eventName = "Onboarding Started"
) {
    override val json get() = JSONObject()
}
