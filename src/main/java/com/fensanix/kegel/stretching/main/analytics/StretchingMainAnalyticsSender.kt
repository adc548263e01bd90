package com.fensanix.kegel.stretching.main.analytics

/**
 * Manages Analytics inside Stretching section.
 */
interface StretchingMainAnalyticsSender {

    /**
     * Sends event to inform Analytics system that Stretching opened.
     */
    fun sendScreenShownEvent()

    /**
     * Sends event to inform Analytics system that Learn More button clicked.
     */
    fun sendLearnMoreButtonClickedEvent()

    /**
     * Sends event to inform Analytics system that Play button clicked.
     */
    fun sendPlayButtonClickedEvent()

    /**
     * Sends event to inform Analytics system that section with expert closed.
     */
    fun sendExpertSectionClosedEvent()

    /**
     * Sends event to inform Analytics system that Start button clicked.
     */
    fun sendStartButtonClickedEvent()
}
