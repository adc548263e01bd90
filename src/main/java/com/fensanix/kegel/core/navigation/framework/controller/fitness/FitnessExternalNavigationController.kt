/*
 * Declares a single action that opens the fitness destination.
 */
package com.fensanix.kegel.core.navigation.framework.controller.fitness

interface FitnessExternalNavigationController {
    fun openFitness()
}
