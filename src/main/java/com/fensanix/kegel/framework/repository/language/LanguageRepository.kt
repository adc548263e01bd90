/*
 * Contract for reading, observing as a flow, and saving the current language code.
 */
package com.fensanix.kegel.framework.repository.language

import kotlinx.coroutines.flow.Flow

interface LanguageRepository {

    val currentLanguageFlow: Flow<String>

    suspend fun getCurrentLanguage(): String

    suspend fun saveLanguage(languageCode: String)
}
