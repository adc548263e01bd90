/*
 * Contract for reporting the landing screen's shown, close and continue analytics events.
 */
package com.fensanix.kegel.feature.fitness.landing.analytics

interface FitnessLandingAnalyticsSender {
    fun sendShownEvent()

    fun sendCloseEvent(scrollPercent: String)

    fun sendContinueEvent(scrollPercent: String)

}
