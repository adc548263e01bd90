/*
 * Turns a sign-in Failure into the short text reason logged with a failed sign-in analytics event.
 * The when expression has no else branch, so every Failure subtype must have a branch here to
 * compile. Some subtypes get a fixed phrase. Others fall back to the throwable message, and
 * ResponseFailure gets a composite string.
 */
package com.fensanix.kegel.feature.settings.restorepurchases.analytics.mapper

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure

/**
 * These private labels appear only inside the ResponseFailure text; the public phrases may be
 * compared elsewhere.
 */
private const val SIGN_IN_ERROR_CODE = "code"
const val SIGN_IN_ERROR_MESSAGE_NO_INTERNET = "no internet"
const val SIGN_IN_ERROR_MESSAGE_USER_NOT_FOUND = "user not found"
const val SIGN_IN_ERROR_MESSAGE_SERVER_TIMEOUT = "server timeout"
const val SIGN_IN_ERROR_MESSAGE_SERVER_ERROR = "server error"
private const val SIGN_IN_ERROR_MESSAGE = "message"

fun Failure.mapToSingInFailedAnalyticsReason(): String {
    return when (this) {
        is ParsingFailure,
        is UnknownFailure,
        is NetworkFailure -> throwable?.message.orEmpty()

        is NetworkTimeout -> SIGN_IN_ERROR_MESSAGE_SERVER_TIMEOUT
        is NetworkUnavailableFailure -> SIGN_IN_ERROR_MESSAGE_NO_INTERNET
        is NotFoundFailure -> SIGN_IN_ERROR_MESSAGE_USER_NOT_FOUND
        is ResponseFailure -> "$SIGN_IN_ERROR_MESSAGE_SERVER_ERROR, " +
                "$SIGN_IN_ERROR_CODE: $statusCode, " +
                "$SIGN_IN_ERROR_MESSAGE: $errorBody"
    }
}
