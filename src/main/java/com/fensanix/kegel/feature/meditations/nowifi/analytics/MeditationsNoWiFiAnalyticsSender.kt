/*
 * Contract for the two analytics events of the meditations no-connection screen.
 */
package com.fensanix.kegel.feature.meditations.nowifi.analytics

interface MeditationsNoWiFiAnalyticsSender {

    fun sendShownEvent()

    fun sendOnRetryClickEvent()
}
