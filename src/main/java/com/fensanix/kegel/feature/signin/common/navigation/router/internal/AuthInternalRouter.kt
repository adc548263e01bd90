/*
 * Declares one entry point for moving between screens inside the sign-in feature.
 */
package com.fensanix.kegel.feature.signin.common.navigation.router.internal

import com.fensanix.kegel.feature.signin.common.navigation.model.AuthDestination

interface AuthInternalRouter {

    fun navigate(destination: AuthDestination)
}
