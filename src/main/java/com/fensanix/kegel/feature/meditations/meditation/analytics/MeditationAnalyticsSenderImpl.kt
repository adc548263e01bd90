/*
 * Turns each meditation lifecycle call into one typed event object and hands it to the injected
 * AnalyticsLogger. The class holds no state of its own, so the four calls may arrive in any order
 * and any number of times.
 */
package com.fensanix.kegel.feature.meditations.meditation.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.MeditationClosedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationOpenEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationSkippedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationStartedEvent

class MeditationAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : MeditationAnalyticsSender {

    /**
     * The name goes into the event unchanged, so an empty or repeated name is not checked or
     * filtered here. Each event is logged once per call.
     */
    override fun sendMeditationOpenEvent(meditationName: String) {
        analyticsLogger.log(MeditationOpenEvent(meditationName = meditationName))
    }

    override fun sendMeditationStartedEvent(meditationName: String) {
        analyticsLogger.log(MeditationStartedEvent(meditationName = meditationName))
    }

    override fun sendMeditationClosedEvent(meditationName: String) {
        analyticsLogger.log(MeditationClosedEvent(meditationName = meditationName))
    }

    override fun sendMeditationSkippedEvent(meditationName: String) {
        analyticsLogger.log(MeditationSkippedEvent(meditationName = meditationName))
    }
}
