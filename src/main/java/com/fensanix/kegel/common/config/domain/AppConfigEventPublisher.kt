/*
 * Maps each locale occasion to its AppConfigEvent and publishes it through the broker: app or
 * system locale changes carry the language code, while configuration-changed and initialized
 * events carry none. Each method suspends until publishEvent returns.
 */
package com.fensanix.kegel.common.config.domain

import com.fensanix.kegel.common.config.domain.model.AppConfigEvent

class AppConfigEventPublisher(private val appConfigurationBroker: AppConfigurationBroker) {

    suspend fun onLocaleChangedFromApp(languageCode: String) {
        appConfigurationBroker.publishEvent(AppConfigEvent.LocaleEvent.AppChangedLocale(languageCode))
    }

    suspend fun onLocaleChangedFromSystem(languageCode: String) {
        appConfigurationBroker.publishEvent(AppConfigEvent.LocaleEvent.SystemChangedLocale(languageCode))
    }

    suspend fun onLocaleUpdated() {
        appConfigurationBroker.publishEvent(AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged)
    }

    suspend fun onLocaleInitialized() {
        appConfigurationBroker.publishEvent(AppConfigEvent.LocaleEvent.LocaleInitialized)
    }
}
