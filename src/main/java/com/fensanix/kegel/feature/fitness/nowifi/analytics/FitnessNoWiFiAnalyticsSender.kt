/*
 * Declares the two analytics events the fitness no-connection screen reports.
 */
package com.fensanix.kegel.feature.fitness.nowifi.analytics

interface FitnessNoWiFiAnalyticsSender {

    fun sendScreenShownEvent()

    fun sendRetryClickedEvent()
}
