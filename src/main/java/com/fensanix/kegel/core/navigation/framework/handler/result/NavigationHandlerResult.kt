/*
 * Reports whether a navigation handler dealt with an event: NotHandled carries nothing, and
 * Handled carries a list of screens.
 */
package com.fensanix.kegel.core.navigation.framework.handler.result

import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen

sealed class NavigationHandlerResult {

    data object NotHandled : NavigationHandlerResult()

    data class Handled(
        val list: List<AppNavigationFeatureScreen>
    ) : NavigationHandlerResult()
}
