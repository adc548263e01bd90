/*
 * Connects a no-connection view to the analytics sender. On construction it registers one listener
 * for the shown callback, tagged with the given source, and one listener for retry taps.
 */
package com.fensanix.kegel.nowifi.view.controller

import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.nowifi.view.analytics.NoWiFiViewAnalyticsSender
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView

class NoWiFiAnalyticsControllerImpl(
    noWiFiAnalyticsView: NoWiFiAnalyticsView,
    private val source: NoWiFi.Source,
    private val noWiFiViewAnalyticsSender: NoWiFiViewAnalyticsSender,
) : NoWiFiAnalyticsController {

    init {
        noWiFiAnalyticsView.setOnShownListener {
            noWiFiViewAnalyticsSender.sendNoWiFiShown(source)
        }
        noWiFiAnalyticsView.setOnRetryListener {
            noWiFiViewAnalyticsSender.sendNoWiFiRetryButtonClicked()
        }
    }
}
