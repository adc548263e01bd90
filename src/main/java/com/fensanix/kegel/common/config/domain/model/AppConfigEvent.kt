/*
 * Sealed event hierarchy for app configuration; locale events either carry a language code, for
 * app or system changes, or are singletons.
 */
package com.fensanix.kegel.common.config.domain.model

sealed class AppConfigEvent {
    sealed class LocaleEvent: AppConfigEvent() {
        data class AppChangedLocale(val languageCode: String) : LocaleEvent()
        data class SystemChangedLocale(val languageCode: String) : LocaleEvent()
        data object SystemAppLocaleConfigurationChanged : LocaleEvent()
        data object LocaleInitialized : LocaleEvent()
    }
}
