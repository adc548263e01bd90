/*
 * Declares the one analytics call the countdown screen makes when shown.
 */
package com.fensanix.kegel.feature.intimateage.timercongrats.analytics

interface IntimateAgeTimerCongratsAnalyticsSender {
    fun sendCountdownShown()
}
