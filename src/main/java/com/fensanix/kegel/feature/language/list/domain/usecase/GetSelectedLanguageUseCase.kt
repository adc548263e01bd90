/*
 * Reads the currently stored language code from LanguageRepository, and suspends because that call
 * does.
 */
package com.fensanix.kegel.feature.language.list.domain.usecase

import com.fensanix.kegel.framework.repository.language.LanguageRepository

internal class GetSelectedLanguageUseCase(
    private val languageRepository: LanguageRepository
) {

    suspend operator fun invoke(): String {
        return languageRepository.getCurrentLanguage()
    }
}
