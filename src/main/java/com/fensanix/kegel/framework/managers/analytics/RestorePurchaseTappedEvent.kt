package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event when user taps the Restore Purchase button.
 */

class RestorePurchaseTappedEvent : AnalyticsData("Restore Purchase tapped") {
    /**
     * Sends no properties; only the event name is reported.
     */
    override val json: JSONObject get() = JSONObject()
}
