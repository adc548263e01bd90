/*
 * Turns launch sync-info screen actions into analytics events and hands each one to the injected
 * AnalyticsLogger, with one log call per method. Both shown methods build the same
 * ConnectionErrorSubInfoShownEvent. One fills its two fields from a Failure through the mapper
 * extensions, and the other uses a fixed timeout string. The tap and user-not-found events carry
 * no data and are passed as singleton objects.
 */
package com.fensanix.kegel.feature.launch.analytics

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.launch.analytics.mapper.SYNC_INFO_ERROR_MESSAGE_REQUEST_TIMEOUT
import com.fensanix.kegel.feature.launch.analytics.mapper.mapToLaunchSyncInfoAnalyticsFailureNameString
import com.fensanix.kegel.feature.launch.analytics.mapper.mapToLaunchSyncInfoAnalyticsReason
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.ConnectionErrorSubInfoRetryTappedEvent
import com.fensanix.kegel.framework.managers.analytics.ConnectionErrorSubInfoShownEvent
import com.fensanix.kegel.framework.managers.analytics.ConnectionErrorSubInfoSupportTappedEvent
import com.fensanix.kegel.framework.managers.analytics.SubInfoUserNotFoundEvent

class LaunchSyncInfoAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : LaunchSyncInfoAnalyticsSender {

    /**
     * failureName is the Failure's class name and reason is its mapped text, so a
     * NetworkUnavailableFailure logs failureName "NetworkUnavailableFailure" with reason "no
     * internet".
     */
    override fun sendConnectionErrorSubInfoShownEvent(failure: Failure) {
        analyticsLogger.log(
            ConnectionErrorSubInfoShownEvent(
                failureName = failure.mapToLaunchSyncInfoAnalyticsFailureNameString(),
                reason = failure.mapToLaunchSyncInfoAnalyticsReason(),
            )
        )
    }

    /**
     * This method takes no Failure, so both fields hold "request timeout". A NetworkTimeout passed
     * to the method above logs "server timeout" instead, which keeps the two timeout cases
     * distinct in analytics.
     */
    override fun sendRequestTimeoutSubInfoShownEvent() {
        analyticsLogger.log(
            ConnectionErrorSubInfoShownEvent(
                failureName = SYNC_INFO_ERROR_MESSAGE_REQUEST_TIMEOUT,
                reason = SYNC_INFO_ERROR_MESSAGE_REQUEST_TIMEOUT,
            )
        )
    }

    override fun sendConnectionErrorSubInfoRetryTappedEvent() {
        analyticsLogger.log(ConnectionErrorSubInfoRetryTappedEvent)
    }

    override fun sendConnectionErrorSubInfoSupportTappedEvent() {
        analyticsLogger.log(ConnectionErrorSubInfoSupportTappedEvent)
    }

    override fun sendSubInfoUserNotFoundEvent() {
        analyticsLogger.log(SubInfoUserNotFoundEvent)
    }
}
