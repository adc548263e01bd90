/*
 * Logs a plan-opened analytics event carrying the add-on features currently available, fetched
 * first and then attached to the event.
 */
package com.fensanix.kegel.feature.plan.analytics

import com.fensanix.kegel.core.addons.domain.usecase.AddonAnalyticsDataUseCase
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.PlanOpenedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlanAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val addonAnalyticsDataUseCase: AddonAnalyticsDataUseCase,
    private val appScope: CoroutineScope,
) : PlanAnalyticsSender {

    override fun sendScreenShownEvent() {
        // Launched in the injected scope, so the call returns at once; fetching and logging run
        // later, in that order.
        appScope.launch {
            val addonAnalyticsData = addonAnalyticsDataUseCase.getAvailableFeatures()
            analyticsLogger.logAwait(PlanOpenedEvent(addonAnalyticsData))
        }
    }
}
