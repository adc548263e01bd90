/*
 * Collects app config events and handles each kind of locale event. An in-app language change
 * stores the new code, schedules data deletion and refreshes analytics properties. A system locale
 * change deletes downloaded media. Initialization only refreshes analytics, and a system app
 * locale configuration change is ignored. The caller passes a deferred that completes once
 * collection has begun.
 */
package com.fensanix.kegel.core.config

import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import com.fensanix.kegel.common.config.modifier.AppConfigLanguageModifier
import com.fensanix.kegel.domain.usecase.analytics.UpdateAnalyticsPropertiesUseCase
import com.fensanix.kegel.domain.usecase.assets.DeleteDownloadedMediaUseCase
import com.fensanix.kegel.framework.managers.locale.LocaleChangedScheduler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.onStart

class AppConfigEventHandler(
    private val appConfigEventSubscriber: AppConfigEventSubscriber,
    private val deleteDownloadedMediaUseCase: DeleteDownloadedMediaUseCase,
    private val updateAnalyticsPropertiesUseCase: UpdateAnalyticsPropertiesUseCase,
    private val localeChangedScheduler: LocaleChangedScheduler,
    private val appConfigLanguageModifier: AppConfigLanguageModifier,
) {
    /**
     * This call suspends for as long as the event flow is collected. It completes started in
     * onStart, before any event is handled, so a caller can await started to know that collection
     * has begun.
     */
    suspend fun subscribeToEvents(started: CompletableDeferred<Unit>) {
        appConfigEventSubscriber.getEvent()
            .onStart { started.complete(Unit) }
            .collect { event ->
                when (event) {
                    AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged -> { /* do nothing */
                    }
                    is AppConfigEvent.LocaleEvent.AppChangedLocale -> {
                        // The new language code is stored first, before the scheduled deletion and
                        // the analytics refresh.
                        appConfigLanguageModifier.setLanguageCode(value = event.languageCode)
                        localeChangedScheduler.scheduleDeleteData()
                        updateAnalyticsPropertiesUseCase.invoke()
                    }
                    is AppConfigEvent.LocaleEvent.SystemChangedLocale -> {
                        deleteDownloadedMediaUseCase.invoke()
                    }
                    is AppConfigEvent.LocaleEvent.LocaleInitialized -> {
                        updateAnalyticsPropertiesUseCase.invoke()
                    }
                }
            }
    }
}
