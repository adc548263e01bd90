/*
 * Turns each meditations main screen event into a logged analytics event object. Only the
 * screen-shown event needs extra data. It alone runs in a coroutine on the injected app scope with
 * the IO dispatcher, fetching the available categories before logging. The learn-more, play and
 * expert-section-closed events are logged directly on the caller's thread.
 */
package com.fensanix.kegel.feature.meditations.main.analytics

import com.fensanix.kegel.core.addons.domain.usecase.AddonAnalyticsDataUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.MeditationsMainExpertSectionClosedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationsMainLearnMoreButtonClickedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationsMainPlayButtonClickedEvent
import com.fensanix.kegel.framework.managers.analytics.MeditationsMainShownEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MeditationsMainAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val addonAnalyticsDataUseCase: AddonAnalyticsDataUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : MeditationsMainAnalyticsSender {

    override fun sendScreenShownEvent() {
        // Returns at once, while the lookup and log run later on appScope. A click event sent
        // right after the screen-shown call may therefore be logged before it.
        appScope.launch(dispatcherProvider.io) {
            val availableCategories = addonAnalyticsDataUseCase.getMeditationDataAvailableCategories()
            analyticsLogger.log(MeditationsMainShownEvent(availableCategories))
        }
    }

    override fun sendLearnMoreButtonClickedEvent() {
        analyticsLogger.log(MeditationsMainLearnMoreButtonClickedEvent())
    }

    override fun sendPlayButtonClickedEvent() {
        analyticsLogger.log(MeditationsMainPlayButtonClickedEvent())
    }

    override fun sendExpertSectionClosedEvent() {
        analyticsLogger.log(MeditationsMainExpertSectionClosedEvent())
    }
}
