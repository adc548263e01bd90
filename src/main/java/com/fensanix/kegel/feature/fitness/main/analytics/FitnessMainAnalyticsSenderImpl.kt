/*
 * Sends each fitness main screen event by logging a new event object through AnalyticsLogger, with
 * one method per event type.
 */
package com.fensanix.kegel.feature.fitness.main.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.FitnessMainFAQShownEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessMainShownEvent
import com.fensanix.kegel.framework.managers.analytics.FitnessMainStartButtonClickedEvent

class FitnessMainAnalyticsSenderImpl(private val analyticsLogger: AnalyticsLogger) :
    FitnessMainAnalyticsSender {

    override fun sendScreenShownEvent() {
        // A new instance is created on every call, so no event object is shared between sends.
        analyticsLogger.log(FitnessMainShownEvent())
    }

    override fun sendStartButtonClickedEvent() {
        analyticsLogger.log(FitnessMainStartButtonClickedEvent())
    }

    override fun sendFAQShownEvent() {
        analyticsLogger.log(FitnessMainFAQShownEvent())
    }

}
