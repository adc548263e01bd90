/*
 * Forwards events and user properties to AnalyticsService, with three call styles per event kind.
 * log calls track on the caller's thread and passes the JSON only for data events. logAsync
 * launches log on the IO dispatcher in the injected app scope and returns at once, so callers
 * cannot see when it finishes. logAwait switches to IO and suspends until track returns.
 */
package com.fensanix.kegel.framework.managers.analytics

import com.fensanix.kegel.api.AnalyticsService
import com.fensanix.kegel.framework.di.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyticsLoggerImpl(
    private val analyticsService: AnalyticsService,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : AnalyticsLogger {
    override fun log(eventWithData: AnalyticsData) {
        analyticsService.track(eventWithData.eventName, eventWithData.json)
    }

    /**
     * Picked over the AnalyticsData overload when the static type is SingleEvent, so no payload is
     * sent.
     */
    override fun log(event: AnalyticsData.SingleEvent) {
        analyticsService.track(event.eventName)
    }

    override fun setUserProperty(name: String, value: String) {
        analyticsService.setUserProperty(name, value)
    }

    override fun logAsync(event: AnalyticsData.SingleEvent) {
        appScope.launch(dispatcherProvider.io) {
            log(event)
        }
    }

    override fun logAsync(eventWithData: AnalyticsData) {
        appScope.launch(dispatcherProvider.io) {
            log(eventWithData)
        }
    }

    override suspend fun logAwait(event: AnalyticsData.SingleEvent) {
        withContext(dispatcherProvider.io) {
            log(event)
        }
    }

    override suspend fun logAwait(eventWithData: AnalyticsData) {
        withContext(dispatcherProvider.io) {
            log(eventWithData)
        }
    }
}
