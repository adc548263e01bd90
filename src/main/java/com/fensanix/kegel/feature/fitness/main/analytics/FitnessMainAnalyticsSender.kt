/*
 * Declares the three analytics events the fitness main screen can report.
 */
package com.fensanix.kegel.feature.fitness.main.analytics

interface FitnessMainAnalyticsSender {

    fun sendScreenShownEvent()

    fun sendStartButtonClickedEvent()

    fun sendFAQShownEvent()

}
