/*
 * Logs an analytics event each time the poor-internet view reports that its retry prompt was
 * shown. Building the object registers the listener on the view, and dispose clears it again.
 */
package com.fensanix.kegel.feature.intimateage.common.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.PoorInternetIntimateAgeShownEvent
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.views.poorinternet.PoorView

internal class PoorInternetIntimateAgeAnalyticsManagerImpl(
    private val poorView: PoorView,
    private val source: PoorInternet.IntimateAgeSource,
    private val analyticsLogger: AnalyticsLogger,
    private val networkUtil: NetworkUtil,
) : PoorInternetIntimateAgeAnalyticsManager {
    init {
        poorView.setOnRetryShownListener(::sendPoorViewShownAnalytics)
    }

    override fun dispose() {
        poorView.setOnRetryShownListener(null)
    }

    /**
     * Each event carries the source and whether the network was available at the moment the prompt
     * appeared.
     */
    private fun sendPoorViewShownAnalytics() {
        val analyticsEvent = PoorInternetIntimateAgeShownEvent(
            source,
            networkUtil.isNetworkAvailable()
        )
        analyticsLogger.logAsync(analyticsEvent)
    }
}
