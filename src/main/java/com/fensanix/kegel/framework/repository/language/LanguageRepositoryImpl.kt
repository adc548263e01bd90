/*
 * Implements the language repository by passing each call straight to LanguageStorage, with no
 * caching or mapping of its own.
 */
package com.fensanix.kegel.framework.repository.language

import com.fensanix.kegel.framework.storage.language.LanguageStorage
import kotlinx.coroutines.flow.Flow

class LanguageRepositoryImpl(private val languageStorage: LanguageStorage) : LanguageRepository {

    /**
     * A getter, so each read asks the storage for its flow again instead of holding one.
     */
    override val currentLanguageFlow: Flow<String>
        get() = languageStorage.getCurrentLanguageFlow()

    override suspend fun getCurrentLanguage(): String {
        return languageStorage.getCurrentLanguage()
    }

    override suspend fun saveLanguage(languageCode: String) {
        languageStorage.setCurrentLanguage(languageCode)
    }
}
