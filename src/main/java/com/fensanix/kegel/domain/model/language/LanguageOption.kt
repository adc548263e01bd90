/*
 * Holds a language code, its display name and an Int translated name.
 */
package com.fensanix.kegel.domain.model.language

data class LanguageOption(
    val languageCode: String,
    val displayName: String,
    val translatedName: Int
)
