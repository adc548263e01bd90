/*
 * Reports a billing-center tap as a singleton event with an empty payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object BillingCenterClickedEvent : AnalyticsData("Billing center tapped") {

    override val json: JSONObject get() {
        return JSONObject()
    }
}
