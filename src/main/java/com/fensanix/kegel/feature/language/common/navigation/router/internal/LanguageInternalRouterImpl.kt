/*
 * Maps each LanguageDestination to a generated action that leaves the language list screen, then
 * hands that action to NavigationWrapper.navigateSafety.
 */
package com.fensanix.kegel.feature.language.common.navigation.router.internal

import com.fensanix.kegel.feature.language.common.navigation.model.LanguageDestination
import com.fensanix.kegel.feature.language.list.ui.SelectLanguageFragmentDirections
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

internal class LanguageInternalRouterImpl(
    private val wrapper: NavigationWrapper,
) : LanguageInternalRouter {

    override fun navigate(destination: LanguageDestination) {
        when (destination) {
            is LanguageDestination.OpenChangeLanguageDialog -> {
                // The destination's language code is passed through unchanged as the dialog's
                // argument, so any checking of that code happens on the dialog side.
                wrapper.navigateSafety(
                    SelectLanguageFragmentDirections.actionSelectLanguageFragmentToChangeLanguageDialog(
                        languageCode = destination.languageCode,
                    )
                )
            }
        }
    }
}
