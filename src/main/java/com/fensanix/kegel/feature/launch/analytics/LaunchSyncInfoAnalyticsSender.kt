/*
 * Declares the analytics hooks for the launch sync-info screen: shown events for error cases, plus
 * retry, support and user-not-found events.
 */
package com.fensanix.kegel.feature.launch.analytics

import com.fensanix.kegel.common.result.Failure

interface LaunchSyncInfoAnalyticsSender {

    fun sendConnectionErrorSubInfoShownEvent(failure: Failure)

    fun sendRequestTimeoutSubInfoShownEvent()

    fun sendConnectionErrorSubInfoRetryTappedEvent()

    fun sendConnectionErrorSubInfoSupportTappedEvent()

    fun sendSubInfoUserNotFoundEvent()
}
