/*
 * Forwards each landing event to the injected AnalyticsLogger and builds a new event object on
 * every call.
 */
package com.fensanix.kegel.feature.fitness.landing.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessLandingCloseClickedEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessLandingContinueEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessLandingShownEvent

internal class FitnessLandingAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : FitnessLandingAnalyticsSender {

    /**
     * Carries no scroll data, unlike the close and continue events.
     */
    override fun sendShownEvent() {
        analyticsLogger.log(FitnessLandingShownEvent())
    }

    /**
     * The scroll percent goes into the event unchanged as a string, with no parsing or range check
     * here.
     */
    override fun sendCloseEvent(scrollPercent: String) {
        analyticsLogger.log(FitnessLandingCloseClickedEvent(scrollPercent = scrollPercent))
    }

    override fun sendContinueEvent(scrollPercent: String) {
        analyticsLogger.log(FitnessLandingContinueEvent(scrollPercent = scrollPercent))
    }
}
