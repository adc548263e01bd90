/*
 * Tags whether a language change came from the app or from the system.
 */
package com.fensanix.kegel.common.config.domain.model

sealed class LanguageChangedSource {
    data object App: LanguageChangedSource()
    data object System: LanguageChangedSource()
}
