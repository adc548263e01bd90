/*
 * Declares navigation to the detailed billing screen and the plain billing screen.
 */
package com.fensanix.kegel.screens.course.common.navigation.router.external

interface SexologyExternalFeatureRouter {
    fun openDetailsBilling()

    fun openBilling()
}
