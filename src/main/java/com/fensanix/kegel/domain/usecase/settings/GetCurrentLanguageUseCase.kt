/*
 * Streams the current language code and falls back to the configured default when the stored value
 * is empty.
 */
package com.fensanix.kegel.domain.usecase.settings

import com.fensanix.kegel.common.config.AppConfig
import com.fensanix.kegel.framework.repository.language.LanguageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCurrentLanguageUseCase(
    private val repository: LanguageRepository
) {
    /**
     * Each emission is mapped separately: an empty string becomes AppConfig.languageCode, and any
     * non-empty code passes through unchanged.
     */
    operator fun invoke(): Flow<String> =
        repository.currentLanguageFlow.map { it.ifEmpty { AppConfig.languageCode } }
}
