/*
 * Reports analytics for the no-connection screen being shown and retry taps.
 */
package com.fensanix.kegel.nowifi.view.analytics

import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi

interface NoWiFiViewAnalyticsSender {

    fun sendNoWiFiShown(source: NoWiFi.Source)

    fun sendNoWiFiRetryButtonClicked()
}
