/*
 * Screens where the unlock notice appears; toString returns the label used in analytics.
 */
package com.fensanix.kegel.framework.managers.analytics

enum class IntimateAgeRecountAvailableAnalyticsSource(
    private val sourceName: String,
) {
    Plan("plan"),
    PlanWidget("plan widget"),
    MainScreen("main screen");

    override fun toString() = sourceName
}
