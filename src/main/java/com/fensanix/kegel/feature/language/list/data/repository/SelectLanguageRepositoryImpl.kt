/*
 * Serves the language list from the static datasource. Each call builds a new LanguageDatasource
 * and returns its appLanguages, six options in declared order.
 */
package com.fensanix.kegel.feature.language.list.data.repository

import com.fensanix.kegel.domain.model.language.LanguageOption
import com.fensanix.kegel.feature.language.data.datasource.LanguageDatasource
import com.fensanix.kegel.feature.language.list.domain.SelectLanguageRepository

internal class SelectLanguageRepositoryImpl : SelectLanguageRepository {

    override fun getLanguageList(): List<LanguageOption> {
        return LanguageDatasource().appLanguages
    }
}
