/*
 * Launches the subscription-change collection in the app-wide scope so it outlives any single
 * screen; each call to observe starts another collector.
 */
package com.fensanix.kegel.core.billing.domain

import com.fensanix.kegel.core.app.GlobalObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionGlobalObserver(
    private val subscribeSubscriptionChangesUseCase: SubscribeSubscriptionChangesUseCase,
    private val appScope: CoroutineScope
) : GlobalObserver {
    override fun observe() {
        appScope.launch {
            subscribeSubscriptionChangesUseCase()
        }
    }
}
