/*
 * Declares the one navigation entry point for Destination.Profile values.
 */
package com.fensanix.kegel.framework.navigation.router.profile

import com.fensanix.kegel.framework.navigation.Destination

interface ProfileRouter {
    fun navigate(destination: Destination.Profile)
}
