/*
 * Logs an analytics event each time the poor-internet view shows its retry state. The event
 * carries a reason derived from current connectivity and the repository's product list.
 */
package com.fensanix.kegel.views.poorinternet.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.views.poorinternet.PoorView

internal class PoorInternetAnalyticsManagerImpl(
    private val poorView: PoorView,
    private val analyticsLogger: AnalyticsLogger,
    private val purchaseRepository: UserPurchaseRepository
) : PoorInternetAnalyticsManager {

    /**
     * The listener is registered on construction, so creating the instance is enough to start
     * logging.
     */
    init {
        start()
    }

    private fun sendPoorViewShownAnalytics() {
        // The reason is computed at show time, and a null product list counts as empty.
        val reason =
            mapToErrorReason(
                isInternetAvailable = isNetworkAvailable(),
                productList = purchaseRepository.productList.orEmpty()
            )
        analyticsLogger.log(AnalyticsData.PoorInternetBillingShown(reason))
    }

    private fun start() {
        poorView.setOnRetryShownListener { sendPoorViewShownAnalytics() }
    }

}
