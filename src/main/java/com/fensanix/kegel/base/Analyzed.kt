package com.fensanix.kegel.base

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger

interface Analyzed {
    var isScreenShownLogged: Boolean

    fun getLogger(): AnalyticsLogger

    fun getLogScreenShownEvent(): AnalyticsData?

    fun log(event: AnalyticsData.SingleEvent) {
        getLogger().log(event)
    }

    fun log(eventWithData: AnalyticsData) {
        getLogger().log(eventWithData)
    }

    fun sendShownLog() {
        if (!isScreenShownLogged) {
            // A null event returns before the flag is set, so a later call can still log. Setting
            // the flag first keeps the event to one log per shown state.
            val shownEvent = getLogScreenShownEvent() ?: return

            isScreenShownLogged = true
            log(shownEvent)
        }
    }

    fun resetShownState() {
        isScreenShownLogged = false
    }
}
