/*
 * Single entry point through which fitness screens ask to move to a FitnessDestination.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.router.internal

import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination

interface FitnessInternalRouter {
    fun navigate(destination: FitnessDestination)
}
