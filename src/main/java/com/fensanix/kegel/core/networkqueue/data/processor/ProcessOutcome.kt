/*
 * Tells the caller whether a task is done or must run again later.
 */
package com.fensanix.kegel.core.networkqueue.data.processor

public sealed interface ProcessOutcome {

    public data object Finished : ProcessOutcome

    public data class Retry(
        val nextRetryAtEpochMs: Long,
    ) : ProcessOutcome
}
