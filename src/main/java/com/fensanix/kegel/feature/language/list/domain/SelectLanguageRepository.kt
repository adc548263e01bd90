/*
 * Domain contract for supplying the languages a user may choose.
 */
package com.fensanix.kegel.feature.language.list.domain

import com.fensanix.kegel.domain.model.language.LanguageOption

interface SelectLanguageRepository {

    fun getLanguageList(): List<LanguageOption>
}
