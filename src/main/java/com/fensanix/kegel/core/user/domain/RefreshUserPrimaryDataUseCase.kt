/*
 * Refreshes the user's remote data and passes a new user id and email on to analytics, purchases
 * and attribution services. All work runs on the IO dispatcher. The remote refresh and purchase
 * restore are best-effort. The id updates happen only when an id is given, while the email is
 * saved on every call.
 */
package com.fensanix.kegel.core.user.domain

import com.fensanix.kegel.api.AnalyticsService
import com.fensanix.kegel.core.userid.domain.UserIdUpdateEventPublisher
import com.fensanix.kegel.core.userid.domain.model.UserIdUpdateSource
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.managers.analytics.sentry.extensions.logIfInvalidUserId
import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter
import com.fensanix.kegel.framework.repository.ProfileRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import com.fensanix.kegel.framework.service.AppsFlyerService
import com.fensanix.kegel.framework.service.caltalia.CaltaLiaService
import kotlinx.coroutines.withContext

class RefreshUserPrimaryDataUseCase(
    private val caltaLiaService: CaltaLiaService,
    private val userPurchaseRepository: UserPurchaseRepository,
    private val profileRepository: ProfileRepository,
    private val analyticsService: AnalyticsService,
    private val userIdUpdateEventPublisher: UserIdUpdateEventPublisher,
    private val appsFlyerService: AppsFlyerService,
    private val dispatcherProvider: DispatcherProvider,
    private val sentryReporter: SentryReporter,
) {
    /**
     * The validity check on userId runs before any refresh work and is tagged with the caller's
     * source.
     */
    suspend operator fun invoke(userId: String?, email: String?, source: InvalidUserIdSource): Unit = withContext(dispatcherProvider.io) {
        sentryReporter.logIfInvalidUserId(userId, source)

        // runCatching swallows failures, so a failed refresh or restore never stops the id and
        // email updates below; if refreshUserData throws, restorePurchases is skipped.
        runCatching {
            caltaLiaService.refreshUserData()
            userPurchaseRepository.restorePurchases()
        }
        // A null id skips all four id updates, but the email is still saved below.
        if (userId != null) {
            analyticsService.updateUserProperties(newUserId = userId, userEmail = email.orEmpty())
            userIdUpdateEventPublisher.onUseIdChanged(userId, UserIdUpdateSource.WEB)
            userPurchaseRepository.updateUserId(userId)
            appsFlyerService.updateId(userId)
        }

        // A null email is stored as an empty string.
        profileRepository.saveUserEmail(email.orEmpty())
    }
}
