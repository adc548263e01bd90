/*
 * Outcome of one queued request: success, client or server HTTP error by status code, an
 * unbuildable URL, a timeout or a network failure.
 */
package com.fensanix.kegel.core.networkqueue.data.api

sealed interface ExecutionResult {
    data class Success(val code: Int) : ExecutionResult
    data class ClientError(val code: Int) : ExecutionResult
    data class ServerError(val code: Int) : ExecutionResult
    data object InvalidUrl : ExecutionResult
    data class Timeout(val cause: Throwable) : ExecutionResult
    data class Network(val cause: Throwable) : ExecutionResult
}
