/*
 * Contract for reporting that the plan screen has been shown.
 */
package com.fensanix.kegel.feature.plan.analytics

interface PlanAnalyticsSender {

    fun sendScreenShownEvent()
}
