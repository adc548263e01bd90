/*
 * Lets training screens ask for navigation with a single KegelDestination value, so navigation
 * details stay behind this one call.
 */
package com.fensanix.kegel.screens.main.trainig.common.navigation.internal

import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination

interface KegelTrainingInternalRouter {

    fun navigate(destination: KegelDestination)
}
