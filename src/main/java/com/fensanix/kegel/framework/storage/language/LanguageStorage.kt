/*
 * Defines suspend read and write access to the app's current language string, plus a Flow that
 * observes it.
 */
package com.fensanix.kegel.framework.storage.language

import kotlinx.coroutines.flow.Flow

interface LanguageStorage {

    suspend fun getCurrentLanguage(): String

    suspend fun setCurrentLanguage(language: String)

    fun getCurrentLanguageFlow(): Flow<String>
}
