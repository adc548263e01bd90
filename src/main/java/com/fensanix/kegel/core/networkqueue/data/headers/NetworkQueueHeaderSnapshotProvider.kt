package com.fensanix.kegel.core.networkqueue.data.headers

/**
 * Provides the current default headers snapshot for outgoing queue requests.
 */
fun interface NetworkQueueHeaderSnapshotProvider {
    /**
     * The result is a read-only map whose contents may differ between calls.
     */
    fun snapshot(): Map<String, String>
}
