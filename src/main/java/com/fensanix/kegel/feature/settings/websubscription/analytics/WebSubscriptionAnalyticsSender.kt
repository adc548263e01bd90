/*
 * Declares analytics reports for the web subscription screen being shown and being closed, with
 * the close source.
 */
package com.fensanix.kegel.feature.settings.websubscription.analytics

import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionCloseSource

interface WebSubscriptionAnalyticsSender {
    fun sendScreenShownEvent()
    fun sendScreenClosedEvent(source: WebSubscriptionCloseSource)
}
