/*
 * Refreshes subscription info for a logged-in user and reports whether any subscription is active,
 * as Ok or as Err when the fetch fails. A logged-out user gets Ok(false), and a stored active
 * purchase returns Ok(true) before any network call. Otherwise the fetch is wrapped in request,
 * success and error analytics events, and then the web subscription data is checked.
 */
package com.fensanix.kegel.domain.usecase.subscription

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.addons.domain.repository.SubInfoRepository
import com.fensanix.kegel.core.addons.domain.repository.WebSubscriptionRepository
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.framework.managers.analytics.subscription.sender.WebSubscriptionAnalyticsSender
import com.fensanix.kegel.framework.storage.Storage
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess

class SyncWithWebSubscriptionUseCase(
    private val storage: Storage,
    private val subInfoRepository: SubInfoRepository,
    private val webSubscriptionRepository: WebSubscriptionRepository,
    private val timeProvider: TimeProvider,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val webSubscriptionAnalyticsSender: WebSubscriptionAnalyticsSender
) {
    suspend operator fun invoke(userId: String? = null): Result<Boolean, Failure> {
        if (!getLoginStatusUseCase()) return Ok(false)

        val hasActivePurchases = storage.hasActivePurchases
        if (hasActivePurchases) return Ok(true)

        webSubscriptionAnalyticsSender.sendInfoRequestEvent()

        subInfoRepository.fetchSubInfoFromServer(userId)
            .onSuccess { webSubscriptionAnalyticsSender.sendInfoSuccessEvent() }
            .onFailure { webSubscriptionAnalyticsSender.sendInfoErrorEvent(it) }
            .getOrElse { return Err(it) }

        // This read happens after the fetch. The subscription counts as active only if isActive is
        // set and the expiry is strictly later than now. A missing expiry counts as 0, so it is
        // never active. An expiry equal to the current time also gives false.
        val webSubscriptionData = webSubscriptionRepository.getWebSubscriptionData()
        val webSubscriptionExpiredAt = webSubscriptionData?.expiredAt
        val isWebSubscriptionActive = webSubscriptionData != null &&
                webSubscriptionData.isActive &&
                ((webSubscriptionExpiredAt ?: 0L) > timeProvider.currentTimeMillis)
        // The update time is recorded only after a successful fetch, because a failed fetch has
        // already returned.
        storage.webSubscriptionUpdateTime = timeProvider.currentTimeMillis

        // hasActivePurchases is always false here, so the result equals isWebSubscriptionActive.
        return Ok(hasActivePurchases || isWebSubscriptionActive)
    }
}
