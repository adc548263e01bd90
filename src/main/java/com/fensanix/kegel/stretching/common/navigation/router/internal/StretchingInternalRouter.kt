/*
 * Declares the contract for moving between stretching screens by passing a StretchingDestination
 * value.
 */
package com.fensanix.kegel.stretching.common.navigation.router.internal

import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination

interface StretchingInternalRouter {
    fun navigate(destination: StretchingDestination)
}
