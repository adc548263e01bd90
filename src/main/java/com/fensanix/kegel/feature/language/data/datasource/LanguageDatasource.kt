/*
 * Holds the fixed set of languages the app offers. Each entry pairs a locale code from the enum
 * with a label in its own language and a string resource for a translated label, and the first
 * entry also serves as the default.
 */
package com.fensanix.kegel.feature.language.data.datasource

import com.fensanix.kegel.R
import com.fensanix.kegel.domain.model.language.LanguageOption

internal class LanguageDatasource {

    /**
     * Adding a language needs a value here and a matching LanguageOption below, because the list
     * takes its codes from these values.
     */
    enum class AppLanguageCode(val code: String) {
        EN("en"), ES("es"), PT("pt"), DE("de"), IT("it"), FR("fr")
        // TODO: when add new language add new value here
    }

    val appLanguages = listOf(
        LanguageOption(
            languageCode = AppLanguageCode.EN.code,
            displayName = "English",
            translatedName = R.string.default_
        ),
        LanguageOption(
            languageCode = AppLanguageCode.ES.code,
            displayName = "Español",
            translatedName = R.string.spanish
        ),
        LanguageOption(
            languageCode = AppLanguageCode.PT.code,
            displayName = "Português",
            translatedName = R.string.portugal
        ),
        LanguageOption(
            languageCode = AppLanguageCode.DE.code,
            displayName = "Deutsch",
            translatedName = R.string.german
        ),
        LanguageOption(
            languageCode = AppLanguageCode.IT.code,
            displayName = "Italiano",
            translatedName = R.string.italian
        ),
        LanguageOption(
            languageCode = AppLanguageCode.FR.code,
            displayName = "Français",
            translatedName = R.string.french
        )
        // TODO: when add new language add it value here
    )

    /**
     * English is the default only because it is listed first, so reordering appLanguages changes
     * the default; the list is never empty, so first() cannot throw.
     */
    val defaultLanguage = appLanguages.first()
}
