/*
 * Logs the plan-opened analytics event when the main training screen is shown, attaching the
 * features the addon use case reports as available.
 */
package com.fensanix.kegel.screens.main.trainig.analytics

import com.fensanix.kegel.core.addons.domain.usecase.AddonAnalyticsDataUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.PlanOpenedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KegelTrainingMainAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val addonAnalyticsDataUseCase: AddonAnalyticsDataUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : KegelTrainingMainAnalyticsSender {
    override fun sendScreenShownEvent() {
        // Runs in the application scope on the IO dispatcher, so the call returns at once and the
        // feature lookup and logging do not depend on the screen's lifetime.
        appScope.launch(dispatcherProvider.io) {
            val availableAddons = addonAnalyticsDataUseCase.getAvailableFeatures()
            analyticsLogger.log(PlanOpenedEvent(availableAddons))
        }
    }
}
