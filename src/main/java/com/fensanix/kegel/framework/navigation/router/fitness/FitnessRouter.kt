/*
 * Declares the single entry point for routing fitness destinations.
 */
package com.fensanix.kegel.framework.navigation.router.fitness

import com.fensanix.kegel.framework.navigation.Destination

interface FitnessRouter {

    fun navigate(destination: Destination.Fitness)
}
