package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Carries no fields; json returns a fresh empty object each call.
 */
data object OnboardingGetStartedButtonTapedEvent : AnalyticsData(
    eventName = "Get Started Button Taped"
) {
    override val json get() = JSONObject()
}
