/*
 * Routes the only handled language destination to the change-language dialog and passes the
 * selected language code as the action argument. Unlike the other routers here, it gives no nav
 * options.
 */
package com.fensanix.kegel.framework.navigation.router.language

import com.fensanix.kegel.feature.language.list.ui.SelectLanguageFragmentDirections
import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.wrapper.NavigationWrapper

class LanguageRouterImpl(
    private val wrapper: NavigationWrapper
) : LanguageRouter {

    override fun navigate(destination: Destination.Language) {
        when (destination) {
            is Destination.Language.OpenChangeLanguageDialog -> wrapper.navigateSafety(
                SelectLanguageFragmentDirections.actionSelectLanguageFragmentToChangeLanguageDialog(
                    destination.languageCode
                )
            )
        }
    }
}
