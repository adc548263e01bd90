/*
 * Declares a suspending operation that clears stored credential state on logout.
 */
package com.fensanix.kegel.framework.googlelogin.manager

import androidx.credentials.ClearCredentialStateRequest

interface GoogleLogoutManager {
    suspend fun logout(request: ClearCredentialStateRequest)
}
