/*
 * Reports an automatic sign-in under the name "Auto Sing In", sending its source.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

data class AutoSingInEvent(
    val source: String,
) : AnalyticsData("Auto Sing In") {

    override val json: JSONObject get() = JSONObject().apply {
        put("source", source)
    }
}
