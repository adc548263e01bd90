package com.fensanix.kegel.core.networkqueue.data.model

/**
 * By default a task sends JSON headers, no body or query, and uses a 60-second timeout. It retries
 * until success with no attempt limit. Passing customHeaders replaces the JSON defaults instead of
 * merging with them.
 */
data class NetworkRequestQueueTask(

    /** Base URL for the endpoint, e.g. `https://api.example.com/v1/`. */
    val baseUrl: String,

    /** Request path, e.g. `users`. */
    val path: String,

    /** HTTP method used for the request. */
    val method: HttpMethod,

    /** Custom headers passed by the caller. */
    val customHeaders: Map<String, String> = DEFAULT_JSON_HEADERS,

    /** Optional request body (already serialized payload). */
    val body: String? = null,

    /** Query parameters appended to request url. */
    val queryParams: Map<String, String> = emptyMap(),

    /** Timeout for a single request attempt in milliseconds. */
    val requestTimeoutMs: Long = DEFAULT_TIMEOUT_MS,

    /** Retry policy applied when the task execution fails. */
    val retryPolicy: RetryPolicy = RetryPolicy.UntilSuccess,

    /** Optional caller-defined task tag. */
    val tag: String? = null,
) {

    companion object {
        /** Default JSON headers. */
        val DEFAULT_JSON_HEADERS: Map<String, String> = mapOf(
            HttpHeaders.CONTENT_TYPE to MediaTypes.APPLICATION_JSON,
            HttpHeaders.ACCEPT to MediaTypes.APPLICATION_JSON,
        )

        /** Default timeout for one request attempt (60 seconds). */
        const val DEFAULT_TIMEOUT_MS: Long = 60_000L
    }
}
