/*
 * Records a language change in two steps: first an event saying whether the app or the system
 * caused it, then saving the code to LanguageRepository.
 */
package com.fensanix.kegel.feature.language.list.domain.usecase

import com.fensanix.kegel.common.config.domain.AppConfigEventPublisher
import com.fensanix.kegel.framework.repository.language.LanguageRepository

class SaveSelectedLanguageUseCase(
    private val languageRepository: LanguageRepository,
    private val appConfigEventPublisher: AppConfigEventPublisher
) {

    suspend fun updateLocaleFromApp(languageCode: String) {
        // The event goes out before the save, so a failed save still leaves the change announced.
        appConfigEventPublisher.onLocaleChangedFromApp(languageCode = languageCode)
        languageRepository.saveLanguage(languageCode)
    }

    suspend fun updateLocaleFromSystem(languageCode: String) {
        appConfigEventPublisher.onLocaleChangedFromSystem(languageCode = languageCode)
        languageRepository.saveLanguage(languageCode)
    }
}
