/*
 * Reports that the sexology main screen was shown. It launches on the application scope with the
 * IO dispatcher, reads the available categories and then the available courses from the addon use
 * case, and logs both in one SexologyMainShownEvent. The method returns at once, and the event is
 * logged later. Because the scope is app-wide, the work is not tied to the screen's lifetime.
 */
package com.fensanix.kegel.screens.course.tab.analytics

import com.fensanix.kegel.core.addons.domain.usecase.AddonAnalyticsDataUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.SexologyMainShownEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SexologyMainAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
    private val addonAnalyticsDataUseCase: AddonAnalyticsDataUseCase,
    private val appScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : SexologyMainAnalyticsSender {
    override fun sendScreenShownEvent() {
        appScope.launch(dispatcherProvider.io) {
            val categories = addonAnalyticsDataUseCase.getSexologyDataAvailableCategories()
            val courses = addonAnalyticsDataUseCase.getSexologyDataAvailableCourses()
            analyticsLogger.log(SexologyMainShownEvent(categories, courses))
        }
    }
}
