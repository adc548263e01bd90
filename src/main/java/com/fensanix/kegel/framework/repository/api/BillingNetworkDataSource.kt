/*
 * Declares billing network calls that report outcomes through two different result types.
 */
package com.fensanix.kegel.framework.repository.api

import com.fensanix.kegel.api.model.billing.BillingTypeResponse
import com.fensanix.kegel.api.model.subscription.SubscriptionStateResponse
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.framework.util.Result

interface BillingNetworkDataSource {

    /**
     * Returns an Ok or Err result carrying Failure, not the project's Result wrapper; version
     * defaults to 2.
     */
    suspend fun getSubscriptionStatus(
        userId: String,
        version: Int = 2,
        signature: String
    ): com.github.michaelbull.result.Result<SubscriptionStateResponse, Failure>

    suspend fun fetchOnboardingTestBillingType(userId: String): Result<BillingTypeResponse>
}
