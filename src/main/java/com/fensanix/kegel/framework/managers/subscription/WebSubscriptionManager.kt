/*
 * Contract for web subscriptions: a stored value, a remote status check, a refresh that stores the
 * result, and a reset.
 */
package com.fensanix.kegel.framework.managers.subscription

import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface WebSubscriptionManager {

    val subscription: String?

    suspend fun checkIfHaveSubscription(): Result<String?, Failure>

    suspend fun updateSubscriptionState()

    suspend fun clearSubscriptionState()
}
