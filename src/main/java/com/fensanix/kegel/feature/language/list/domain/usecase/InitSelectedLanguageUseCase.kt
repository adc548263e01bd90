/*
 * Writes the starting language code into the app config, then publishes the locale-initialized
 * event. If the write throws, the event is not sent.
 */
package com.fensanix.kegel.feature.language.list.domain.usecase

import com.fensanix.kegel.common.config.domain.AppConfigEventPublisher
import com.fensanix.kegel.common.config.modifier.AppConfigLanguageModifier

internal class InitSelectedLanguageUseCase(
    private val appConfigLanguageModifier: AppConfigLanguageModifier,
    private val appConfigEventPublisher: AppConfigEventPublisher
) {

    suspend fun setLanguageCode(value: String) {
        appConfigLanguageModifier.setLanguageCode(value)
        appConfigEventPublisher.onLocaleInitialized()
    }
}
