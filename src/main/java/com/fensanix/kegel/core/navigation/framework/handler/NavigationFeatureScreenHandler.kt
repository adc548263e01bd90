/*
 * One navigation step: returns Handled with screens, or NotHandled to pass on.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.navigation.framework.handler.result.NavigationHandlerResult

interface NavigationFeatureScreenHandler {
    suspend fun handle(): NavigationHandlerResult
}
