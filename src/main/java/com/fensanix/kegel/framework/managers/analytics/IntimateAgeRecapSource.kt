/*
 * Recap entry points; each label, returned by toString, becomes the "source" string in
 * IntimateAgeRecapShownEvent.
 */
package com.fensanix.kegel.framework.managers.analytics

enum class IntimateAgeRecapSource(
    private val sourceName: String,
) : IntimateAgeRecapAnalyticsSource {

    Plan("plan"),
    PlanWidget("plan widget"),
    AfterTraining("after training"),
    MainScreen("main screen");

    override fun toString() = sourceName

}
