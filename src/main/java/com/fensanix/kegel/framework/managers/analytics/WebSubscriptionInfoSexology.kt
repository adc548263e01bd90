/*
 * Reports Sexology subscription status: the shared active and date fields plus two
 * accessible-content values.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class WebSubscriptionInfoSexology(
    private val isActive: Boolean,
    private val startedAt: String?,
    private val expiredAt: String?,
    private val accessibleCourses: Any,
    private val accessibleCategories: Any
) : AnalyticsData(
    eventName = "Sexology"
) {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("active", isActive)
            put("expired_at", expiredAt)
            put("started_at", startedAt)
            // The constructor takes courses before categories, but the JSON writes categories
            // first; both are Any, so swapped positional arguments would compile unnoticed.
            put("accessible_categories", accessibleCategories)
            put("accessible_courses", accessibleCourses)
        }
}
