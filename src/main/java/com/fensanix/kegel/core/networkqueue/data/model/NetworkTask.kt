/*
 * Holds one queued HTTP request as immutable data: its target, payload and timeout, plus retry
 * policy and attempt bookkeeping.
 */
package com.fensanix.kegel.core.networkqueue.data.model

/**
 * As a data class, copy() can change attempt or nextRetryAtEpochMs without altering the original
 * instance.
 */
data class NetworkTask(
    val id: String,
    val baseUrl: String,
    val path: String,
    val method: HttpMethod,
    val headers: Map<String, String>,
    val body: String?,
    val queryParams: Map<String, String>,
    val requestTimeoutMs: Long,
    val retryPolicy: RetryPolicy,
    val attempt: Int,
    val nextRetryAtEpochMs: Long,
    val createdAtEpochMs: Long,
    val tag: String?,
)
