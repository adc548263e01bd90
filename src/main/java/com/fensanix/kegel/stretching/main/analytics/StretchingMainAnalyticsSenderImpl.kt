/*
 * Turns each Stretching screen action into one analytics log call. Every method builds a new event
 * object of its own type and passes it straight to the injected AnalyticsLogger. No state is kept
 * between calls, so the methods may run in any order and any number of times.
 */
package com.fensanix.kegel.stretching.main.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.StretchingMainExpertSectionClosedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingMainLearnMoreButtonClickedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingMainPlayButtonClickedEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingMainShownEvent
import com.fensanix.kegel.framework.managers.analytics.StretchingMainStartButtonClickedEvent

/**
 * Default implementation of [StretchingMainAnalyticsSender].
 */
class StretchingMainAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : StretchingMainAnalyticsSender {

    /**
     * Each call creates a new event instance, so repeated screen shows hand the logger separate
     * objects.
     */
    override fun sendScreenShownEvent() {
        analyticsLogger.log(StretchingMainShownEvent())
    }

    override fun sendLearnMoreButtonClickedEvent() {
        analyticsLogger.log(StretchingMainLearnMoreButtonClickedEvent())
    }

    override fun sendPlayButtonClickedEvent() {
        analyticsLogger.log(StretchingMainPlayButtonClickedEvent())
    }

    override fun sendExpertSectionClosedEvent() {
        analyticsLogger.log(StretchingMainExpertSectionClosedEvent())
    }

    override fun sendStartButtonClickedEvent() {
        analyticsLogger.log(StretchingMainStartButtonClickedEvent())
    }
}
