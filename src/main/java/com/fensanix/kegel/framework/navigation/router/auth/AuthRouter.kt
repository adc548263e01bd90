/*
 * Contract for routing any Auth destination through the sign-in flow.
 */
package com.fensanix.kegel.framework.navigation.router.auth

import com.fensanix.kegel.framework.navigation.Destination

interface AuthRouter {

    fun navigate(destination: Destination.Auth)
}
