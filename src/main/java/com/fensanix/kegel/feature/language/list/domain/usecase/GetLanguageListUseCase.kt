/*
 * Gives callers the selectable language list by passing the repository's list through unchanged,
 * so its order and contents come from the repository.
 */
package com.fensanix.kegel.feature.language.list.domain.usecase

import com.fensanix.kegel.domain.model.language.LanguageOption
import com.fensanix.kegel.feature.language.list.domain.SelectLanguageRepository

class GetLanguageListUseCase(
    private val selectLanguageRepository: SelectLanguageRepository
) {

    operator fun invoke(): List<LanguageOption> {
        return selectLanguageRepository.getLanguageList()
    }
}
