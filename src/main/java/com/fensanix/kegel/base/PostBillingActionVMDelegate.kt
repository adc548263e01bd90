package com.fensanix.kegel.base

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Post-billing action VM-delegate
 *
 * @param ActionData type of data, needed to be emitted to screen for continue of post-purchase flow (after user gained a subscription)
 */
interface PostBillingActionVMDelegate<ActionData> {

    /**
     * Initialize a post-billing action
     *
     * @param data specific pieces of data that need to be delivered to another screen
     * @param flow shared flow of data
     */
    fun initPostAction(data: ActionData, flow: MutableSharedFlow<ActionData>)

    /**
     * Execute stored post billing action, if user has an active subscription
     */
    fun doPostAction()

}
