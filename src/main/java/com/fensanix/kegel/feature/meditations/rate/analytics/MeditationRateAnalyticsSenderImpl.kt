/*
 * Turns each call's arguments into an event object and passes it to the injected AnalyticsLogger,
 * keeping no state between calls.
 */
package com.fensanix.kegel.feature.meditations.rate.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.MeditationRateContinueEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationRateShownEvent

internal class MeditationRateAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : MeditationRateAnalyticsSender {

    override fun sendRateShownEvent(meditationName: String) {
        val meditationRateShownEvent = MeditationRateShownEvent(meditationName = meditationName)
        analyticsLogger.log(eventWithData = meditationRateShownEvent)
    }

    override fun sendRateContinueEvent(rating: Int, meditationName: String) {
        // The rating is stored unchanged as the event's likeness, so any Int, including zero or a
        // negative value, reaches the logger.
        val meditationRateContinueEvent = MeditationRateContinueEvent(
            likeness = rating,
            meditationName = meditationName,
        )
        analyticsLogger.log(eventWithData = meditationRateContinueEvent)
    }
}
