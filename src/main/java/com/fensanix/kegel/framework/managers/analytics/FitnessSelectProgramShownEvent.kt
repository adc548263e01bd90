/*
 * Marks the program selection screen as shown, sending a fixed event name with an empty property
 * object.
 */
package com.fensanix.kegel.framework.managers.analytics

import org.json.JSONObject

private const val FITNESS_SELECT_PROGRAM_SHOWN = "Fitness Select Program Shown"

class FitnessSelectProgramShownEvent : AnalyticsData(FITNESS_SELECT_PROGRAM_SHOWN) {

    override val json: JSONObject get() = JSONObject()
}
