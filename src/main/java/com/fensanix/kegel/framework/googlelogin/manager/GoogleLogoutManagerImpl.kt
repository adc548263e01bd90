/*
 * Clears stored credentials through the injected CredentialManager and ignores
 * ClearCredentialException, so a failed clear does not fail logout.
 */
package com.fensanix.kegel.framework.googlelogin.manager

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException

class GoogleLogoutManagerImpl(
    private val credentialManager: CredentialManager,
) : GoogleLogoutManager {

    override suspend fun logout(request: ClearCredentialStateRequest) {
        try {
            // Any other exception, including coroutine cancellation, still reaches the caller.
            credentialManager.clearCredentialState(request)
        } catch (e: ClearCredentialException) {
            // Failures to clear the credential state are ignored.
        }
    }
}
