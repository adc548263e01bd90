/*
 * Lists the places an unlock can come from, each with its analytics text.
 */
package com.fensanix.kegel.framework.managers.analytics

enum class IntimateAgeFeatureUnlockedSource(private val sourceName: String) {
    Plan("plan"),
    PlanWidget("plan widget"),
    MainScreen("main screen");

    override fun toString() = sourceName
}
