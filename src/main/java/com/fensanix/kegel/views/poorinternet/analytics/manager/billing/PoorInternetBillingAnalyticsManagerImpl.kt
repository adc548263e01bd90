/*
 * On construction, registers as the view's retry-shown listener. Each reveal then logs one event
 * carrying the billing source and an error reason computed from connectivity and the loaded
 * products.
 */
package com.fensanix.kegel.views.poorinternet.analytics.manager.billing

import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.constants.PoorInternet
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.views.poorinternet.PoorView
import com.fensanix.kegel.views.poorinternet.analytics.mapper.mapToBillingErrorReason

/**
 * Analytics manager for PoorInternet view (for screens that may purchase products).
 * Logs an event each time the view reports that its retry state was shown.
 */
class PoorInternetBillingAnalyticsManagerImpl(
    private val poorView: PoorView,
    private val source: PoorInternet.BillingSource,
    private val analyticsLogger: AnalyticsLogger,
    private val purchaseRepository: UserPurchaseRepository,
) : PoorInternetBillingAnalyticsManager {

    /**
     * Wiring happens in init, so building the manager is enough. PoorInternetView keeps only one
     * listener, so a later registration replaces this one.
     */
    init {
        start()
    }

    private fun start() {
        poorView.setOnRetryShownListener { sendPoorViewShownAnalytics() }
    }

    /**
     * Network state and products are read when the event fires, not at construction, and a null
     * product list is mapped as empty.
     */
    private fun sendPoorViewShownAnalytics() {
        val value = mapToBillingErrorReason(
            isNetworkAvailable(),
            purchaseRepository.productList.orEmpty(),
        )

        analyticsLogger.log(
            AnalyticsData.PoorInternetBillingShown(
                source = source,
                errorReason = value,
            )
        )
    }
}
