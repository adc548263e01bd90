/*
 * Syncs a user's web subscription with the backend behind a mutex, so an overlapping call returns
 * Ok at once without syncing. On success it saves the returned email for the deep-link flow, sends
 * analytics, runs the web subscription sync and refreshes user data. A 204 No Content failure
 * instead grants a temporary promotional purchase, and any other failure comes back as Err. The
 * mutex is released in finally on every exit path.
 */
package com.fensanix.kegel.domain.usecase.subscription

import com.fensanix.kegel.common.mutex.MutexWrapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.framework.managers.analytics.WebSubscriptionAnalyticsSender
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.repository.onboarding.OnboardingSignInRepository
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.fold
import java.net.HttpURLConnection

class SyncBillingUseCase(
    private val caltaLiaService: CaltaLiaService,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val onboardingSignInRepository: OnboardingSignInRepository,
    private val syncWithWebSubscriptionUseCase: SyncWithWebSubscriptionUseCase,
    private val webSubscriptionAnalyticsSender: WebSubscriptionAnalyticsSender,
    private val mutexWrapper: MutexWrapper,
) {

    suspend operator fun invoke(userId: String): Result<Unit, Failure> {
        // A caller that loses the lock gets Ok rather than an error, so it cannot tell that no
        // sync ran.
        if (!mutexWrapper.tryLock()) return Ok(Unit)

        try {
            webSubscriptionAnalyticsSender.sendSyncRequestEvent(userId)
            userPurchaseRepository.syncSubscription(userId).fold(
                success = { response ->
                    response?.let {
                        onboardingSignInRepository.setDeepLinkUserEmail(it.email.orEmpty())
                        webSubscriptionAnalyticsSender.sendSyncSuccessEvent(
                            userEmail = it.email,
                            userId = userId,
                            isActive = it.isActive(),
                        )
                    }
                    syncWithWebSubscriptionUseCase()
                    runCatching { caltaLiaService.refreshUserData() }
                },
                failure = {
                    webSubscriptionAnalyticsSender.sendSyncErrorEvent(it)
                    // No content: grant a promotional subscription until the next sync
                    if (it is ResponseFailure && it.statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
                        grantSubscription()
                    } else {
                        // This non-local return leaves invoke from inside the fold lambda, and the
                        // finally block still unlocks.
                        return Err(it)
                    }
                },
            )
            return Ok(Unit)
        } finally {
            mutexWrapper.unlock()
        }
    }

    private suspend fun grantSubscription() {
        // The extra purchase is stamped with the current wall-clock time in milliseconds.
        userPurchaseRepository.provideExtraPurchaseTillSync(System.currentTimeMillis())
        // Failures of the grant or refresh are swallowed, so a 204 response still ends in Ok.
        runCatching {
            caltaLiaService.grantPromotional(1)
            caltaLiaService.refreshUserData()
        }
    }
}
