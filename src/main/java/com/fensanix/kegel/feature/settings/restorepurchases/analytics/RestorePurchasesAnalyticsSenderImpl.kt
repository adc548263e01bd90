/*
 * Forwards each restore-purchases analytics call to the injected AnalyticsLogger as one newly
 * built event. The connection-error event receives the email and reason strings as given.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.ConnectionErrorShownEvent
import com.fensanix.kegel.framework.managers.analytics.RestorePurchaseSuccessPopUpEvent

class RestorePurchasesAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : RestorePurchasesAnalyticsSender {
    override fun sendRestorePurchaseSuccessPopUp() {
        analyticsLogger.log(RestorePurchaseSuccessPopUpEvent())
    }

    override fun sendConnectionErrorShown(email: String, reason: String) {
        analyticsLogger.log(ConnectionErrorShownEvent(email, reason))
    }
}
