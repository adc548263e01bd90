/*
 * Reports Stretching subscription status with the same active, expired_at and started_at fields as
 * the Fitness event.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class WebSubscriptionInfoStretching(
    private val isActive: Boolean,
    private val startedAt: String?,
    private val expiredAt: String?
) : AnalyticsData(
    eventName = "Stretching"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("active", isActive)
            put("expired_at", expiredAt)
            put("started_at", startedAt)
        }
}
