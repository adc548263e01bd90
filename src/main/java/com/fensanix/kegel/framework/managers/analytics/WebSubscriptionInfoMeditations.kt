/*
 * Reports Meditations subscription status with the same three fields as Fitness, plus one
 * accessible-content value.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class WebSubscriptionInfoMeditations(
    private val isActive: Boolean,
    private val startedAt: String?,
    private val expiredAt: String?,
    private val accessibleMeditation: Any
) : AnalyticsData(
    eventName = "Meditations"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("active", isActive)
            put("expired_at", expiredAt)
            put("started_at", startedAt)
            // accessibleMeditation goes under accessible_categories; typed Any, it cannot be null
            // and is put exactly as given.
            put("accessible_categories", accessibleMeditation)
        }
}
