/*
 * Produces the main-flow screen list. It resolves the current state, builds the list from it and
 * always wraps the result as Handled, never NotHandled.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.navigation.framework.handler.result.NavigationHandlerResult

class MainFeatureScreenHandler(
    private val mainFeatureStateResolver: MainFeatureStateResolver,
    private val mainFeatureScreenListBuilder: MainFeatureScreenListBuilder
) : NavigationFeatureScreenHandler {

    override suspend fun handle(): NavigationHandlerResult {
        val state = mainFeatureStateResolver.resolve()
        val screens = mainFeatureScreenListBuilder.build(state)

        return NavigationHandlerResult.Handled(screens)
    }
}
