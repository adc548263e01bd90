/*
 * Declares a single action that navigates to the Kegel screen.
 */
package com.fensanix.kegel.core.navigation.framework.controller.plan

interface KegelTrainingNavigationController {
    fun navigateToKegelScreen()
}
