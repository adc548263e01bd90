package com.fensanix.kegel.core.networkqueue.initializer

import com.fensanix.kegel.core.app.AppInitializer
import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * At app startup, activates the [NetworkRequestQueue] and starts all pending requests
 * on the supplied scope, without blocking the calling thread.
 */
class NetworkQueueStartupInitializer(
    private val queue: NetworkRequestQueue,
    private val scope: CoroutineScope,
) : AppInitializer {

    /**
     * Launches activation of the queue and all its pending requests on [scope].
     */
    override fun initialize() {
        // initialize returns before activation finishes. Any failure goes to the scope's handling,
        // not to the caller.
        scope.launch {
            queue.activateAndStartAllPending()
        }
    }
}
