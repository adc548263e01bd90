/*
 * Plan opened event that carries availableFeatures under key "available features"; it is a plain
 * class, so equality is by identity.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

class PlanOpenedEvent(
    val availableFeatures: String
) : AnalyticsData(
    eventName = "Plan Opened"
) {
    override val json: JSONObject get() {
        return JSONObject().apply {
            put("available features", availableFeatures)
        }
    }
}
