/*
 * Contract for reporting four meditations main screen events, each through a parameterless call.
 */
package com.fensanix.kegel.feature.meditations.main.analytics

interface MeditationsMainAnalyticsSender {
    fun sendScreenShownEvent()
    fun sendLearnMoreButtonClickedEvent()
    fun sendPlayButtonClickedEvent()
    fun sendExpertSectionClosedEvent()
}
