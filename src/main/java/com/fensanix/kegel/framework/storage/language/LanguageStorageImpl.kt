/*
 * Stores the current app language as a string in the key-value store under a single key. Reads and
 * the observed flow both fall back to "en" when the store has no value, so callers never receive a
 * missing language.
 */
package com.fensanix.kegel.framework.storage.language

import com.fensanix.kegel.common.store.KeyValueStoreApi
import kotlinx.coroutines.flow.Flow

class LanguageStorageImpl(
    private val storeApi: KeyValueStoreApi
) : LanguageStorage {

    override suspend fun getCurrentLanguage() = storeApi.getString(KEY_CURRENT_APP_LANGUAGE, DEFAULT_CURRENT_APP_LANGUAGE)

    override suspend fun setCurrentLanguage(language: String) = storeApi.putString(KEY_CURRENT_APP_LANGUAGE, language)

    /**
     * Uses the same key and default as getCurrentLanguage, so the flow and one-shot reads agree,
     * and a setCurrentLanguage call is reflected through this flow.
     */
    override fun getCurrentLanguageFlow() = storeApi.getStringFlow(KEY_CURRENT_APP_LANGUAGE, DEFAULT_CURRENT_APP_LANGUAGE)
}

private const val KEY_CURRENT_APP_LANGUAGE = "KEY_CURRENT_APP_LANGUAGE"
private const val DEFAULT_CURRENT_APP_LANGUAGE = "en"
