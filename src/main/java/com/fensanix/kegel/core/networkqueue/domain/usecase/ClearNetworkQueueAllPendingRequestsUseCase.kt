/*
 * Runs the queue's clearAllPending when the use case is invoked like a function, so callers need
 * not touch the queue directly.
 */
package com.fensanix.kegel.core.networkqueue.domain.usecase

import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue

class ClearNetworkQueueAllPendingRequestsUseCase(
    private val networkRequestQueue: NetworkRequestQueue,
) {

    suspend operator fun invoke() {
        networkRequestQueue.clearAllPending()
    }
}
