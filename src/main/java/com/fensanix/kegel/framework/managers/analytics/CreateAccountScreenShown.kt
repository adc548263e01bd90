/*
 * Reports that the create-account screen appeared; it sends no properties.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data object CreateAccountScreenShown : AnalyticsData("Create Account Screen Shown") {
    override val json get() = JSONObject()
}
