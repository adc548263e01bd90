package com.fensanix.kegel.core.networkqueue.data.model

/**
 * How failed requests are retried.
 */
sealed interface RetryPolicy {

    /**
     * Whether a request that failed [afterFailureAttempt] times should be retried.
     */
    fun shouldRetry(afterFailureAttempt: Int): Boolean

    /** Never retry. */
    data object NoRetry : RetryPolicy {
        override fun shouldRetry(afterFailureAttempt: Int): Boolean = false
    }

    /** Retry without a limit until the request succeeds. */
    data object UntilSuccess : RetryPolicy {
        /**
         * Returns true for any count, so this policy never stops retrying by itself.
         */
        override fun shouldRetry(afterFailureAttempt: Int): Boolean = true
    }

    /**
     * Retry while fewer than [maxAttempts] failures have happened; a non-positive limit never retries.
     */
    data class Attempts(val maxAttempts: Int) : RetryPolicy {
        /**
         * With maxAttempts = 3, returns true after failures 1 and 2 and false after 3; zero or
         * negative limits always return false.
         */
        override fun shouldRetry(afterFailureAttempt: Int): Boolean =
            maxAttempts > 0 && afterFailureAttempt < maxAttempts
    }
}
