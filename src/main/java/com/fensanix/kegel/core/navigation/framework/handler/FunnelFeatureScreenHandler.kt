/*
 * Navigation handler that sends users with an active Mental web subscription to the Sexology
 * screen and declines everyone else, reading the subscription state anew on each call.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.core.navigation.framework.handler.result.NavigationHandlerResult
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen

class FunnelFeatureScreenHandler(
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
) : NavigationFeatureScreenHandler {

    override suspend fun handle(): NavigationHandlerResult {
        val subscriptionState = webSubscriptionStateUseCase.getWebSubscriptionState()
        // Both checks are required because the type is read even for inactive states, so an
        // inactive Mental subscription falls through to NotHandled.
        return if (subscriptionState.isActive &&
            subscriptionState.type == WebSubscriptionType.Mental
        ) {
            NavigationHandlerResult.Handled(
                listOf(
                    AppNavigationFeatureScreen.Sexology
                )
            )
        } else {
            NavigationHandlerResult.NotHandled
        }
    }
}
