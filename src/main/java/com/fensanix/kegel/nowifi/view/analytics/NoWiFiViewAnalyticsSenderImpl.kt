/*
 * Sends the no-connection screen's analytics events by launching a coroutine in the injected scope
 * on the io dispatcher, so each call returns at once without waiting for logging. The shown event
 * first reads network availability and the subscription products result, combines them into a
 * reason, then logs that reason with the source.
 */
package com.fensanix.kegel.nowifi.view.analytics

import com.fensanix.kegel.domain.usecase.purchase.GetInAppSubscriptionProductsUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.constants.NoWiFi
import com.fensanix.kegel.framework.managers.network.NetworkUtil
import com.fensanix.kegel.nowifi.mapper.mapToErrorReason

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NoWiFiViewAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val networkUtil: NetworkUtil,
    private val getInAppSubscriptionProductsUseCase: GetInAppSubscriptionProductsUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : NoWiFiViewAnalyticsSender {

    override fun sendNoWiFiShown(source: NoWiFi.Source) {
        appScope.launch(dispatcherProvider.io) {
            // Both inputs are read inside the coroutine, so they reflect the moment it runs rather
            // than the moment the call was made.
            val reason = mapToErrorReason(
                networkUtil.isNetworkAvailable(),
                getInAppSubscriptionProductsUseCase(),
            )
            analyticsLogger.log(
                AnalyticsData.NoWifiShown(
                    source,
                    reason,
                ),
            )
        }
    }

    override fun sendNoWiFiRetryButtonClicked() {
        // Carries no extra data; only the fixed retry event is logged.
        appScope.launch(dispatcherProvider.io) {
            analyticsLogger.log(AnalyticsData.NoWiFiRetryClicked)
        }
    }
}
