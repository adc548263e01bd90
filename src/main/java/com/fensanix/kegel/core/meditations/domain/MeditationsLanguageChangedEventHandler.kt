/*
 * Watches app config events and reloads meditations when the locale changes to the default
 * language: app-driven changes go through the locale scheduler, and system-driven ones fetch at
 * once. Any other event or language is ignored.
 */
package com.fensanix.kegel.core.meditations.domain

import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.framework.managers.locale.LocaleChangedScheduler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.onStart

class MeditationsLanguageChangedEventHandler(
    private val appConfigEventSubscriber: AppConfigEventSubscriber,
    private val dataLoadingManager: AppDataLoading,
    private val localeChangedScheduler: LocaleChangedScheduler
) {
    /**
     * Suspends for as long as the event flow is collected. started is completed in onStart, before
     * upstream collection begins, so a caller awaiting it knows the subscription is in place.
     */
    suspend fun subscribeToEvents(started: CompletableDeferred<Unit>) {
        appConfigEventSubscriber
            .getEvent()
            .onStart { started.complete(Unit) }
            .collect { event ->
                if (event is AppConfigEvent.LocaleEvent.AppChangedLocale &&
                    event.languageCode == LanguageDatasource().defaultLanguage.languageCode
                ) {
                    localeChangedScheduler.scheduleFetchMeditations()
                } else if (event is AppConfigEvent.LocaleEvent.SystemChangedLocale &&
                    event.languageCode == LanguageDatasource().defaultLanguage.languageCode
                ) {
                    dataLoadingManager.fetchMeditations()
                }
            }
    }
}
