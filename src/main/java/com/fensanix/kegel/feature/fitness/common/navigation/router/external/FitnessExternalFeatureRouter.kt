/*
 * Navigation exits from the fitness flow: closing the flow and opening billing.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.router.external

interface FitnessExternalFeatureRouter {
    fun closeFitnessFlow()

    fun openBilling()
}
