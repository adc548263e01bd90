/*
 * Contract for supplying feature screens to force navigation to, both as a flow and through a
 * one-off suspending query.
 */
package com.fensanix.kegel.core.navigation.framework

import com.fensanix.kegel.core.navigation.framework.model.AppNavigationFeatureScreen
import kotlinx.coroutines.flow.Flow

interface ForceNavigationCoordinator {
    val forceFeatureFlow: Flow<List<AppNavigationFeatureScreen>>

    suspend fun getForceFeatureScreen(): List<AppNavigationFeatureScreen>
}
