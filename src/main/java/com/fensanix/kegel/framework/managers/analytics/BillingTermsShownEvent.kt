/*
 * Reports that billing terms were shown, as a singleton with an empty payload.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object BillingTermsShownEvent : AnalyticsData("Billing Terms Shown") {

    override val json: JSONObject get() {
        return JSONObject()
    }
}
