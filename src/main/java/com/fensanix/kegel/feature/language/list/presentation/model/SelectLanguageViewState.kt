/*
 * Holds the language rows the screen draws; init returns a state with an empty list.
 */
package com.fensanix.kegel.feature.language.list.presentation.model

data class SelectLanguageViewState(
  val languageList: List<LanguageOptionUI>,
) {
  companion object {
    fun init(): SelectLanguageViewState {
      return SelectLanguageViewState(languageList = emptyList())
    }
  }
}
