/*
 * Backs the coordinator with two separate sources: a channel exposed as a flow, and the handler
 * chain, which is queried on demand.
 */
package com.fensanix.kegel.core.navigation.framework

import com.fensanix.kegel.core.navigation.framework.handler.NavigationFeatureScreenHandlerChain
import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ForceNavigationCoordinatorImpl(
    private val navigationFeatureScreenHandlerChain: NavigationFeatureScreenHandlerChain
): ForceNavigationCoordinator {

    // Buffers a single force navigation command.
    private val _forceFeatureFlow = Channel<List<AppNavigationFeatureScreen>>(capacity = 1)
    /**
     * receiveAsFlow hands each list to a single collector; with several collectors the lists are
     * split among them, not broadcast.
     */
    override val forceFeatureFlow: Flow<List<AppNavigationFeatureScreen>>
        get() = _forceFeatureFlow.receiveAsFlow()

    /**
     * Builds the list fresh on every call through the handler chain, apart from anything buffered
     * in the channel.
     */
    override suspend fun getForceFeatureScreen(): List<AppNavigationFeatureScreen> {
        return navigationFeatureScreenHandlerChain.handle()
    }
}
