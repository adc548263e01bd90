/*
 * Listens for app configuration events and invalidates the intimate age story video whenever the
 * app or system locale changes.
 */
package com.fensanix.kegel.core.intimateage.domain

import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import com.fensanix.kegel.core.intimateage.domain.usecase.InvalidateIntimateAgeStoryVideoUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.onStart

class IntimateAgeLanguageChangedEventHandler(
    private val appConfigEventSubscriber: AppConfigEventSubscriber,
    private val invalidateIntimateAgeStoryVideoUseCase: InvalidateIntimateAgeStoryVideoUseCase,
) {
    /**
     * Suspends for as long as collection runs. started is completed in onStart, just before the
     * flow is collected, so a caller can await it before sending events.
     */
    suspend fun subscribeToEvents(started: CompletableDeferred<Unit>) {
        appConfigEventSubscriber.getEvent()
            .onStart { started.complete(Unit) }
            .collect { event ->
                when (event) {
                    is AppConfigEvent.LocaleEvent.AppChangedLocale,
                    is AppConfigEvent.LocaleEvent.SystemChangedLocale,
                    AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged,
                        -> {
                        invalidateIntimateAgeStoryVideoUseCase()
                    }

                    // Locale initialization is not a change of locale, so it leaves the video as
                    // it is.
                    AppConfigEvent.LocaleEvent.LocaleInitialized -> Unit
                }
            }
    }
}
