/*
 * Declares one navigation call, openBilling, taking no arguments and returning nothing.
 */
package com.fensanix.kegel.feature.meditations.common.navigation.router.external

interface MeditationExternalFeatureRouter {
    fun openBilling()
}
