/*
 * Turns auto sign-in failures and deeplink events into the plain strings sent as analytics values.
 * Both functions are `when` expressions with no `else`, so the compiler requires every subtype to
 * be covered.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.mappers

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure
import com.fensanix.kegel.core.deeplink.domain.model.DeeplinkEventOccurred
import com.fensanix.kegel.screens.onboarding.main.analytics.constants.AutoSignInLinkSource

/**
 * Parsing, unknown and generic network failures report their throwable's message, or an empty
 * string when there is no throwable or message. A ResponseFailure with status 500 and body X gives
 * "server error, code: 500, message: X".
 */
internal fun Failure.mapToAutoSingInFailedAnalyticsReason(): String =
    when (this) {
        is ParsingFailure, is UnknownFailure, is NetworkFailure -> throwable?.message.orEmpty()
        is NetworkTimeout -> "server timeout"
        is NetworkUnavailableFailure -> "no internet"
        is NotFoundFailure -> "user not found"

        is ResponseFailure -> "server error, $SIGN_IN_ERROR_CODE: $statusCode, $SIGN_IN_ERROR_MESSAGE: $errorBody"
    }

/**
 * Each deeplink event kind maps to the title of the matching AutoSignInLinkSource entry.
 */
internal fun DeeplinkEventOccurred.mapToAnalyticsSource(): String =
    when (this) {
        is DeeplinkEventOccurred.AppLinkReceived -> AutoSignInLinkSource.AppLink.title

        is DeeplinkEventOccurred.ClipboardReceived -> AutoSignInLinkSource.Clipboard.title

        is DeeplinkEventOccurred.DeeplinkReceivedOccurred -> AutoSignInLinkSource.Deeplink.title
    }

/**
 * Labels placed inside the ResponseFailure reason text.
 */
private const val SIGN_IN_ERROR_CODE = "code"
private const val SIGN_IN_ERROR_MESSAGE = "message"
