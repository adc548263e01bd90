/*
 * Lists the retry policy kinds that a queued network task can carry.
 */
package com.fensanix.kegel.database.entity.networkqueue

enum class RetryPolicyType {
    NoRetry,
    Attempts,
    UntilSuccess,
}
