/*
 * Logs the user out by clearing Google credential state, blanking the saved email, then wiping web
 * subscription and add-on data. All four steps run in a fixed order on the IO dispatcher within
 * one suspend call.
 */
package com.fensanix.kegel.domain.usecase.logout

import androidx.credentials.ClearCredentialStateRequest
import com.fensanix.kegel.core.addons.domain.usecase.ClearAllAddonsDataUseCase
import com.fensanix.kegel.core.addons.domain.usecase.ClearWebSubscriptionDataUseCase
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.googlelogin.manager.GoogleLogoutManager
import com.fensanix.kegel.framework.repository.ProfileRepository
import kotlinx.coroutines.withContext

class LogoutUseCase(
    private val profileRepository: ProfileRepository,
    private val googleLogoutManager: GoogleLogoutManager,
    private val clearWebSubscriptionDataUseCase: ClearWebSubscriptionDataUseCase,
    private val clearAllAddonsDataUseCase: ClearAllAddonsDataUseCase,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke() {
        // The steps run one after another, so an exception in any step skips the rest. For
        // example, a failing Google logout leaves the email and add-on data in place.
        withContext(dispatcherProvider.io) {
            logoutFromGoogleAccount()
            clearUserMail()
            clearWebSubscriptionDataUseCase()
            clearAllAddonsDataUseCase()
        }
    }

    private suspend fun logoutFromGoogleAccount() {
        // The request is built with default arguments and handed straight to the manager.
        val request = ClearCredentialStateRequest()
        googleLogoutManager.logout(request)
    }

    private fun clearUserMail() {
        // Overwrites the stored email instead of removing it.
        profileRepository.saveUserEmail("")
    }
}
