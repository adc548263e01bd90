/*
 * Maps a Failure to the two strings of the sync-info shown event: a reason text and the failure's
 * class name. Fixed reasons come from the constants below, and the sender also uses the request
 * timeout constant directly.
 */
package com.fensanix.kegel.feature.launch.analytics.mapper

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure

const val SYNC_INFO_ERROR_MESSAGE_NO_INTERNET = "no internet"
const val SYNC_INFO_ERROR_MESSAGE_SERVER_ERROR = "server error"
const val SYNC_INFO_ERROR_MESSAGE_SERVER_TIMEOUT = "server timeout"
const val SYNC_INFO_ERROR_MESSAGE_REQUEST_TIMEOUT = "request timeout"
const val SYNC_INFO_ERROR_MESSAGE_USER_NOT_FOUND = "user not found"

/**
 * The when has no else branch, so adding a Failure subtype stops compilation until it gets a
 * branch here. Parsing, unknown and network failures report the throwable's message, or an empty
 * string when the throwable or its message is null.
 */
internal fun Failure.mapToLaunchSyncInfoAnalyticsReason() = when (this) {
    is ParsingFailure,
    is UnknownFailure,
    is NetworkFailure -> throwable?.message.orEmpty()
    is NetworkTimeout -> SYNC_INFO_ERROR_MESSAGE_SERVER_TIMEOUT
    is NetworkUnavailableFailure -> SYNC_INFO_ERROR_MESSAGE_NO_INTERNET
    is NotFoundFailure -> SYNC_INFO_ERROR_MESSAGE_USER_NOT_FOUND
    is ResponseFailure -> SYNC_INFO_ERROR_MESSAGE_SERVER_ERROR
}

/**
 * Uses the runtime class's simple name, such as "ResponseFailure". An anonymous class has no
 * simple name, which gives an empty string.
 */
internal fun Failure.mapToLaunchSyncInfoAnalyticsFailureNameString() =
    this::class.simpleName.orEmpty()
