package com.fensanix.kegel.feature.language.data.datasource

import com.fensanix.kegel.R
import com.fensanix.kegel.domain.model.language.LanguageOption

internal class LanguageDatasource {

    /**
     * Each code here must have a matching entry in appLanguages, which reads its codes from this
     * enum.
     */
    enum class AppLanguageCode(val code: String) {
        EN("en"), ES("es"), PT("pt"), DE("de"), IT("it"), FR("fr")
        // TODO: when add new language add new value here
    }

    /**
     * List order is the order callers receive.
     */
    val appLanguages = listOf(
        LanguageOption(
            code = AppLanguageCode.EN.code,
            nativeName = "English",
            localizedName = R.string.default_
        ),
        LanguageOption(
            code = AppLanguageCode.ES.code,
            nativeName = "Español",
            localizedName = R.string.spanish
        ),
        LanguageOption(
            code = AppLanguageCode.PT.code,
            nativeName = "Português",
            localizedName = R.string.portugal
        ),
        LanguageOption(
            code = AppLanguageCode.DE.code,
            nativeName = "Deutsch",
            localizedName = R.string.german
        ),
        LanguageOption(
            code = AppLanguageCode.IT.code,
            nativeName = "Italiano",
            localizedName = R.string.italian
        ),
        LanguageOption(
            code = AppLanguageCode.FR.code,
            nativeName = "Français",
            localizedName = R.string.french
        )
        // TODO: when add new language add it value here
    )

    /**
     * The default is whichever entry comes first, so reordering appLanguages changes the fallback
     * language.
     */
    val defaultLanguage = appLanguages.first()
}
