/*
 * Default methods send analytics events to the implementer's logger and log the screen-shown event
 * once, until resetShownState clears the flag.
 */
package com.fensanix.kegel.base

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger

interface Analyzed {
    var isScreenShownLogged: Boolean

    val logger: AnalyticsLogger

    val logScreenShownEvent: AnalyticsData?

    fun log(event: AnalyticsData.SingleEvent) {
        logger.log(event)
    }

    fun log(eventWithData: AnalyticsData) {
        logger.log(eventWithData)
    }

    fun sendShownLog() {
        if (!isScreenShownLogged) {
            // A null event returns early with the flag still false, so a later call can retry.
            val shownEvent = logScreenShownEvent ?: return

            isScreenShownLogged = true
            log(shownEvent)
        }
    }

    fun resetShownState() {
        isScreenShownLogged = false
    }
}
