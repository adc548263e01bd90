/*
 * Single entry point for moving between screens inside the PF story flow.
 */
package com.fensanix.kegel.feature.findMuscles.navigation.router.internal

import com.fensanix.kegel.feature.findMuscles.navigation.model.PfStoryDestination

interface PfStoryInternalRouter {

    fun navigate(destination: PfStoryDestination)
}
