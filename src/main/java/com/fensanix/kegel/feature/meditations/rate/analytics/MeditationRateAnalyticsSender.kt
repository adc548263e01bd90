/*
 * Reports two meditation-rating events: the prompt being shown, and continuing with a rating.
 */
package com.fensanix.kegel.feature.meditations.rate.analytics

internal interface MeditationRateAnalyticsSender {

    fun sendRateShownEvent(meditationName: String)

    fun sendRateContinueEvent(
        rating: Int,
        meditationName: String,
    )
}
