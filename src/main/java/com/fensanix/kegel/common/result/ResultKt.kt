/*
 * Wraps a block in a Result and turns any thrown exception into a Failure through the given
 * mapper, or the default one if none is passed. The suspend variants rethrow CancellationException
 * so coroutine cancellation still propagates. The Response variant also treats an unsuccessful
 * Retrofit response as an HttpException.
 */
@file:JvmName("ResultKt")

package com.fensanix.kegel.common.result

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Catches every Throwable, CancellationException included, before mapping it.
 */
inline fun <V : Any> runCatching(
    failureMapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper,
    block: () -> V
): Result<V, Failure> =
    com.github.michaelbull.result.runCatching {
        block()
    }.mapError { failureMapper.map(it) }

// Rethrows CancellationException instead of mapping it to a failure
inline fun <V : Any> runSuspendCatching(
    failureMapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper,
    block: () -> V
): Result<V, Failure> {
    return com.github.michaelbull.result.runCatching { block() }
        .onFailure { if (it is CancellationException) throw it }
        .mapError { failureMapper.map(it) }
}

inline fun <V : Any> runSuspendCatchingResponse(
    failureMapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper,
    block: () -> Response<V>
): Result<V?, Failure> {
    return com.github.michaelbull.result.runCatching {
        val response = block()
        if (response.isSuccessful)
            // A successful response with no body gives Ok(null), hence the nullable V? result
            // type.
            return@runCatching response.body()
        else
            throw HttpException(response)
    }.onFailure { if (it is CancellationException) throw it }
        .mapError { failureMapper.map(it) }
}
