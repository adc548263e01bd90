/*
 * Declares the four meditation analytics calls; each one reports a single lifecycle step for a
 * meditation identified only by its name.
 */
package com.fensanix.kegel.feature.meditations.meditation.analytics

interface MeditationAnalyticsSender {

    fun sendMeditationOpenEvent(meditationName: String)

    fun sendMeditationStartedEvent(meditationName: String)

    fun sendMeditationClosedEvent(meditationName: String)

    fun sendMeditationSkippedEvent(meditationName: String)
}
