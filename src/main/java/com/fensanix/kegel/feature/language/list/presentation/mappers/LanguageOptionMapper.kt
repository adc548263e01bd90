/*
 * Turns domain language options into list rows, marking as selected each option whose code matches
 * the given one.
 */
package com.fensanix.kegel.feature.language.list.presentation.mappers

import com.fensanix.kegel.domain.model.language.LanguageOption
import com.fensanix.kegel.feature.language.list.presentation.model.LanguageOptionUI

/**
 * Matching ignores case, so "EN" selects "en"; if no code matches, no row is selected.
 */
fun List<LanguageOption>.mapToUIList(selectedLangCode: String): List<LanguageOptionUI> {
  return this.map {
    LanguageOptionUI(
      languageCode = it.languageCode,
      displayName = it.displayName,
      translatedName = it.translatedName,
      isSelected = it.languageCode.equals(selectedLangCode, ignoreCase = true),
    )
  }
}
