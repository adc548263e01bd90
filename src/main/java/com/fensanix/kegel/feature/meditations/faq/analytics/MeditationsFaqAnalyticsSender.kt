/*
 * Declares one analytics call reporting that the meditations FAQ screen appeared.
 */
package com.fensanix.kegel.feature.meditations.faq.analytics

interface MeditationsFaqAnalyticsSender {
    fun sendScreenShownEvent()
}
