/*
 * Asks a fixed list of handlers, in order, which screens to navigate to and returns the first
 * Handled list. Handlers after that one are not called.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.navigation.framework.handler.result.NavigationHandlerResult
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen

class NavigationFeatureScreenHandlerChain(
    onboardingHandler: NavigationFeatureScreenHandler,
    mainFeatureHandler: NavigationFeatureScreenHandler,
    checklistFeatureHandler: NavigationFeatureScreenHandler,
) {
    /**
     * The order differs from the constructor's: checklist is asked before main, so checklist wins
     * when both would handle.
     */
    private val handlers: List<NavigationFeatureScreenHandler> =
        listOf(
            onboardingHandler,
            checklistFeatureHandler,
            mainFeatureHandler,
        )

    // The first handler that handles the navigation decides the screens.
    suspend fun handle(): List<AppNavigationFeatureScreen> {
        for (handler in handlers) {
            when (val result = handler.handle()) {
                is NavigationHandlerResult.Handled -> return result.list
                NavigationHandlerResult.NotHandled -> {}
            }
        }
        // Reached only when every handler returns NotHandled.
        return emptyList()
    }
}
