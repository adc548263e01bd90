package com.fensanix.kegel.base.action.handler

import com.fensanix.kegel.base.action.data.PostBillingAction

interface PostBillingActionHandler {

    /**
     * [action] is executed right away or deferred to be invoked later.
     */
    suspend fun invokeOrDefer(action: PostBillingAction): SubscriptionActionInvocationResult

    /**
     * Executes the deferred action, if any, while a subscription is active.
     */
    suspend fun processDeferred(): SubscriptionActionInvocationResult

    /**
     * Skipped from invokeOrDefer means stored; from processDeferred, nothing queued or no active
     * subscription.
     */
    sealed class SubscriptionActionInvocationResult {
        data object Skipped : SubscriptionActionInvocationResult()
        data object Executed : SubscriptionActionInvocationResult()
    }
}
