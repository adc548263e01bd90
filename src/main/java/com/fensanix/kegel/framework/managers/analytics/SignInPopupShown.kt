package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

/**
 * Event sign in popup was shown.
 */

data object SignInPopupShown : AnalyticsData("Sign in popup shown") {
    /**
     * A data object has one instance, so every time it is shown it reports the same empty payload.
     */
    override val json: JSONObject get() = JSONObject()
}
