/*
 * Runs an action at once when a subscription is active, judged by active purchases or web
 * subscription state; otherwise it stores the action in the holder until processDeferred is
 * called. The holder keeps only one action, so deferring twice before processing drops the first.
 * Each call reports Executed or Skipped.
 */
package com.fensanix.kegel.base.action.handler

import com.fensanix.kegel.base.action.container.PostBillingActionHolder
import com.fensanix.kegel.base.action.data.PostBillingAction
import com.fensanix.kegel.core.addons.domain.usecase.WebSubscriptionStateUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase

class PostBillingActionHandlerImpl(
    private val postBillingActionHolder: PostBillingActionHolder,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val webSubscriptionStateUseCase: WebSubscriptionStateUseCase,
) : PostBillingActionHandler {

    override suspend fun invokeOrDefer(
        action: PostBillingAction,
    ): PostBillingActionHandler.SubscriptionActionInvocationResult {
        if (!hasAnyActiveSubscription()) {
            postBillingActionHolder.enqueue(action)
            return PostBillingActionHandler.SubscriptionActionInvocationResult.Skipped
        }
        // Executed is returned only after execute completes; an exception thrown by the action
        // propagates to the caller.
        action.execute()
        return PostBillingActionHandler.SubscriptionActionInvocationResult.Executed
    }

    override suspend fun processDeferred(): PostBillingActionHandler.SubscriptionActionInvocationResult {
        // The action is consumed before the subscription check, so if no subscription is active it
        // is discarded rather than kept for a later attempt.
        val action = postBillingActionHolder.getAndConsume()
            // No deferred action.
            ?: return PostBillingActionHandler.SubscriptionActionInvocationResult.Skipped
        // The deferred action runs only while a subscription is active.
        if (hasAnyActiveSubscription()) {
            action.execute()
            return PostBillingActionHandler.SubscriptionActionInvocationResult.Executed
        }
        return PostBillingActionHandler.SubscriptionActionInvocationResult.Skipped
    }

    private suspend fun hasAnyActiveSubscription(): Boolean {
        // Purchases are checked first, and the web state is fetched only when no purchase is
        // active.
        if (hasActivePurchasesUseCase()) {
            return true
        }

        val webSubscriptionState = webSubscriptionStateUseCase.getWebSubscriptionState()
        return webSubscriptionState.isActive
    }
}
