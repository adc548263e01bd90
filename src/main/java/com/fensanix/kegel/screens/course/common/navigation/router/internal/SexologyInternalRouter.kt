/*
 * Declares a single call that navigates to a given SexologyDestination.
 */
package com.fensanix.kegel.screens.course.common.navigation.router.internal

import com.fensanix.kegel.screens.course.common.navigation.model.SexologyDestination

interface SexologyInternalRouter {
    fun navigate(destination: SexologyDestination)
}
