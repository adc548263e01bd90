/*
 * Abstraction for moving the app on to whatever screen comes next.
 */
package com.fensanix.kegel.core.navigation.framework.controller

interface AppNavigationController {
    fun navigateToNextScreen()
}
