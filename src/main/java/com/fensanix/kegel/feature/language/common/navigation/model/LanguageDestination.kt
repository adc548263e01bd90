/*
 * Navigation targets for the language feature; one opens a dialog for a code.
 */
package com.fensanix.kegel.feature.language.common.navigation.model

sealed class LanguageDestination {

    data class OpenChangeLanguageDialog(
        val languageCode: String,
    ) : LanguageDestination()
}
