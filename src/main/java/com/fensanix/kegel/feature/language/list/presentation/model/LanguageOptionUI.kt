/*
 * Holds one row of the language list, flagged when it is the current language.
 */
package com.fensanix.kegel.feature.language.list.presentation.model

data class LanguageOptionUI(
  val languageCode: String,
  val displayName: String,
  val translatedName: Int,
  val isSelected: Boolean,
)
