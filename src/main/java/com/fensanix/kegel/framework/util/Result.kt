/*
 * Wraps an outcome as either data or a NetworkResponseException. Error extends Result<Nothing>, so
 * it fits any Result<T>, and its handlers chain.
 */
package com.fensanix.kegel.framework.util

sealed class Result<out T> {

    data class Success<T>(
        val data: T,
    ) : Result<T>()

    data class Error(
        val exception: NetworkResponseException,
    ) : Result<Nothing>()

    /**
     * Returns this unchanged, so onSuccess { }.onError { } runs exactly one of the two blocks.
     * Because it is inline, the block may return from the caller.
     */
    inline fun onSuccess(block: (data: T) -> Unit): Result<T> {
        (this as? Success<T>)?.let {
            block(it.data)
        }
        return this
    }

    inline fun onError(block: (exception: NetworkResponseException) -> Unit): Result<T> {
        (this as? Error)?.let {
            block(it.exception)
        }
        return this
    }
}
