package com.fensanix.kegel.base.action.container

import com.fensanix.kegel.base.action.data.PostBillingAction

/**
 * Single-slot store: at most one action is held, and the latest enqueue wins.
 */
interface PostBillingActionHolder {

    /**
     * Enqueues exactly one action. A subsequent enqueue replaces previous non-consumed one.
     */
    fun enqueue(action: PostBillingAction)

    /**
     * Returns enqueued [PostBillingAction] (if any) and consumes it.
     *
     * Next call returns `null` unless a new action is enqueued.
     */
    fun getAndConsume(): PostBillingAction?
}
