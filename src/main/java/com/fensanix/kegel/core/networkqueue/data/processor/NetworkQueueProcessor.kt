package com.fensanix.kegel.core.networkqueue.data.processor

/**
 * Processes the item with the given [itemId] and reports its outcome.
 */
interface NetworkQueueProcessor {
    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun process(itemId: String): ProcessOutcome
}
