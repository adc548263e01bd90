/*
 * Keeps the app language code in companion state shared by all instances; setLanguageCode on any
 * instance overwrites it for every reader.
 */
package com.fensanix.kegel.common.config

import com.fensanix.kegel.common.config.modifier.AppConfigInstanceCreationPermission
import com.fensanix.kegel.common.config.modifier.AppConfigLanguageModifier
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource

class AppConfig @AppConfigInstanceCreationPermission constructor() : AppConfigLanguageModifier {
    companion object {
        private var _languageCode: String = ""
        val languageCode: String
            get() = _languageCode

        /**
         * Creates a fresh LanguageDatasource on each call to compare against its default language
         * code.
         */
        fun isDefaultLocale() = _languageCode == LanguageDatasource().defaultLanguage.languageCode
    }

    override fun setLanguageCode(value: String) {
        _languageCode = value
    }
}
