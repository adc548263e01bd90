/*
 * Turns a Failure into a short text reason for analytics events.
 */
package com.fensanix.kegel.feature.intimateage.common.analytics

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ServerFailure
import com.fensanix.kegel.common.result.UnknownFailure

// Error statuses
private const val ERROR_MESSAGE = "message"

private const val ERROR_CODE = "code"

private const val ERROR_SERVER = "server error"

private const val ERROR_NO_INTERNET = "no internet"

private const val ERROR_SERVER_TIMEOUT = "server timeout"

/**
 * Parsing, unknown and generic network failures report their throwable's message, or an empty
 * string when there is none. A server failure with status 500 and body "x" gives "server error,
 * code: 500, message: x".
 */
internal fun Failure.mapToAnalyticsErrorReason(): String = when (this) {
    is ParsingFailure,
    is UnknownFailure,
    is NetworkFailure -> throwable?.message.orEmpty()
    is NetworkTimeout -> ERROR_SERVER_TIMEOUT
    is NetworkUnavailableFailure -> ERROR_NO_INTERNET
    is ServerFailure -> "$ERROR_SERVER, $ERROR_CODE: $statusCode, $ERROR_MESSAGE: $errorBody"
}
