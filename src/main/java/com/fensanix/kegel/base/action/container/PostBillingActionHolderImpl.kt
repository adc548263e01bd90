/*
 * Keeps at most one pending action in a single field, which enqueue overwrites.
 */
package com.fensanix.kegel.base.action.container

import com.fensanix.kegel.base.action.data.PostBillingAction

class PostBillingActionHolderImpl : PostBillingActionHolder {

    private var action: PostBillingAction? = null

    override fun enqueue(action: PostBillingAction) {
        this.action = action
    }

    override fun getAndConsume(): PostBillingAction? {
        // Copy before clearing so a second call returns null.
        val storedAction = action
        action = null
        return storedAction
    }
}
