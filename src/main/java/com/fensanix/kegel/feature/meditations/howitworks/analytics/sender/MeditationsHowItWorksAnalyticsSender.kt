/*
 * Declares the how-it-works analytics calls; each is tagged with the source that opened the
 * screen, and only closing also reports how many stories were watched.
 */
package com.fensanix.kegel.feature.meditations.howitworks.analytics.sender

import com.fensanix.kegel.framework.managers.analytics.MeditationsHowItWorksSource

interface MeditationsHowItWorksAnalyticsSender {

    fun sendScreenShownEvent(source: MeditationsHowItWorksSource)
    fun sendScreenClosedEvent(
        source: MeditationsHowItWorksSource,
        watchedStoriesCount: Int,
    )
    fun sendCompletedEvent(source: MeditationsHowItWorksSource)
}
