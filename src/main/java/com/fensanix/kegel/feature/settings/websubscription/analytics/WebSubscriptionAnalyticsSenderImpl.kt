/*
 * Sends web subscription screen analytics through an AnalyticsLogger. The shown event is logged
 * directly on the caller's thread. The closed event is launched in the injected appScope on the
 * provider's io dispatcher.
 */
package com.fensanix.kegel.feature.settings.websubscription.analytics

import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionCloseSource
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionClosedEvent
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionShownEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebSubscriptionAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : WebSubscriptionAnalyticsSender {

    override fun sendScreenShownEvent() {
        analyticsLogger.log(WebSubscriptionShownEvent)
    }

    override fun sendScreenClosedEvent(source: WebSubscriptionCloseSource) {
        // Fire-and-forget: this returns before logging runs, so the closed event may be logged
        // after later calls made on the caller's thread.
        appScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(WebSubscriptionClosedEvent(source))
        }
    }
}
