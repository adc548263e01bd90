/*
 * Decides which language code the app uses by comparing the first per-app locale, the device
 * system locale and the stored selection. Every path applies a code through the init use case. A
 * code that comes from the per-app or system locale is also persisted via updateLocaleFromSystem.
 */
package com.fensanix.kegel.domain.usecase.language

import com.fensanix.kegel.common.sdk.VersionProvider
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.feature.language.list.domain.usecase.GetSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.InitSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.SaveSelectedLanguageUseCase
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper

/**
 * Syncs the selected app language with the per-app locale and the system locale.
 */
internal class SyncLocalesUseCase(
    private val getSelectedLanguageUseCase: GetSelectedLanguageUseCase,
    private val saveSelectedLanguageUseCase: SaveSelectedLanguageUseCase,
    private val appCompatDelegateWrapper: AppCompatDelegateWrapper,
    private val initSelectedLanguageUseCase: InitSelectedLanguageUseCase,
    private val versionProvider: VersionProvider
) {

    suspend operator fun invoke() {
        val defaultLanguageCode = LanguageDatasource().defaultLanguage.languageCode
        val supportedLanguages = LanguageDatasource().appLanguages.map { it.languageCode }
        // This is the first per-app locale, or null when none is set; only its language part is
        // compared.
        val appCompatLanguageCode = appCompatDelegateWrapper.applicationLocales[0]?.language
        // The system language is kept only if it matches an app language; otherwise it falls back
        // to the default code.
        val systemLanguageCode = LanguageDatasource().appLanguages.firstOrNull { it.languageCode == appCompatDelegateWrapper.getSystemLocale()?.language }?.languageCode.orEmpty().ifEmpty { defaultLanguageCode }
        // This is null when the per-app language is unset or is not among the app languages.
        val savedLanguageCode = LanguageDatasource().appLanguages.firstOrNull { it.languageCode == appCompatLanguageCode }?.languageCode
        val currentLanguageCode = getSelectedLanguageUseCase()

        // Skipped when there is no per-app locale and the stored code is the default, or when the
        // per-app locale is the default but a non-default code is stored.
        if ((savedLanguageCode != null || currentLanguageCode != defaultLanguageCode) && (savedLanguageCode != defaultLanguageCode || currentLanguageCode == defaultLanguageCode)) {
            if (savedLanguageCode == null && supportedLanguages.any { it.equals(systemLanguageCode, true) }){
                // Falls through to syncing with the system language below
            } else {
                // When isAtLeastT holds, a per-app 'de' with stored 'en' makes 'de' the stored
                // code. Otherwise the stored code is re-applied.
                if (versionProvider.isAtLeastT() && savedLanguageCode != null && savedLanguageCode != currentLanguageCode) {
                    saveNewLanguageCodeAndNotify(savedLanguageCode)
                    return
                } else {
                    initAppConfig(currentLanguageCode)
                    return
                }
            }
        }

        // The stored code already equals the system language.
        if (systemLanguageCode == currentLanguageCode) {
            if (savedLanguageCode == defaultLanguageCode) {
                saveNewLanguageCodeAndNotify(savedLanguageCode)
                return
            } else {
                initAppConfig(currentLanguageCode)
                return
            }
        }

        // With stored 'fr', system 'de' and no per-app locale, this saves 'de'.
        saveNewLanguageCodeAndNotify(systemLanguageCode)
    }

    /**
     * The code is applied before it is persisted.
     */
    private suspend fun saveNewLanguageCodeAndNotify(newLanguageCode: String) {
        initAppConfig(newLanguageCode)
        saveSelectedLanguageUseCase.updateLocaleFromSystem(newLanguageCode)
    }

    private suspend fun initAppConfig(languageCode: String) {
        initSelectedLanguageUseCase.setLanguageCode(languageCode)
    }
}
