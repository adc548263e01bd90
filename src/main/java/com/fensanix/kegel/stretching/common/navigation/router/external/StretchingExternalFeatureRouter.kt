/*
 * Declares the single entry point the stretching feature uses to open billing.
 */
package com.fensanix.kegel.stretching.common.navigation.router.external

interface StretchingExternalFeatureRouter {
    fun openBilling()
}
