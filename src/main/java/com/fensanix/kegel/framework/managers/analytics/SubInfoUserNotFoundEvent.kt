/*
 * Singleton event with an empty body, building a fresh JSONObject on each read.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object SubInfoUserNotFoundEvent : AnalyticsData("Sub‑Info User Not Found") {
    override val json: JSONObject get() = JSONObject()
}
