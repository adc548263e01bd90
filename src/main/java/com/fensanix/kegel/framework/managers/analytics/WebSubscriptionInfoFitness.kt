/*
 * Reports Fitness subscription status as active, expired_at and started_at fields, building a new
 * JSONObject on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class WebSubscriptionInfoFitness(
    private val isActive: Boolean,
    private val startedAt: String?,
    private val expiredAt: String?
) : AnalyticsData(
    eventName = "Fitness"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("active", isActive)
            // A null date leaves its key out, since JSONObject.put removes the mapping when given
            // null.
            put("expired_at", expiredAt)
            put("started_at", startedAt)
        }
}
