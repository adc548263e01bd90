/*
 * Maps sign-in data to analytics values: a SuccessSignAction to an EnterEmail source, and a
 * Failure to its class name plus a reason built from fixed phrases, the throwable message, or the
 * response status and body.
 */
package com.fensanix.kegel.feature.signin.enteremail.analytics

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.NetworkFailure
import com.fensanix.kegel.common.result.NetworkTimeout
import com.fensanix.kegel.common.result.NetworkUnavailableFailure
import com.fensanix.kegel.common.result.NotFoundFailure
import com.fensanix.kegel.common.result.ParsingFailure
import com.fensanix.kegel.common.result.ResponseFailure
import com.fensanix.kegel.common.result.UnknownFailure
import com.fensanix.kegel.framework.managers.analytics.constants.EnterEmail
import com.fensanix.kegel.screens.signin.SuccessSignAction

/**
 * Any action not listed falls back to Onboarding, the same as ONBOARDING.
 */
fun SuccessSignAction.toSource(): EnterEmail.Source =
    when (this) {
        SuccessSignAction.ONBOARDING -> EnterEmail.Source.Onboarding
        SuccessSignAction.MAIN -> EnterEmail.Source.KegelTraining
        SuccessSignAction.MAIN_AFTER_SESSION -> EnterEmail.Source.AfterSession
        SuccessSignAction.PROFILE -> EnterEmail.Source.Profile
        else -> EnterEmail.Source.Onboarding
    }

fun Failure.mapToSingInFailedAnalyticsFailureName(): String {
    // Uses the runtime subclass name, e.g. "NotFoundFailure"; it is empty when the class has no
    // simple name, such as an anonymous class.
    return this::class.simpleName.orEmpty()
}

fun Failure.mapToSingInFailedAnalyticsReason(): String {
    // With no else branch, each new Failure subtype needs a case here to compile.
    return when (this) {
        is NetworkFailure,
        is UnknownFailure,
        is ParsingFailure ->  this.throwable?.message.orEmpty()
        is NetworkTimeout -> SIGN_IN_ERROR_MESSAGE_SERVER_TIMEOUT
        is NetworkUnavailableFailure -> SIGN_IN_ERROR_MESSAGE_NO_INTERNET
        is NotFoundFailure -> SIGN_IN_ERROR_MESSAGE_USER_NOT_FOUND
        is ResponseFailure ->
            "$SIGN_IN_ERROR_MESSAGE_SERVER_ERROR, " +
                    "$SIGN_IN_ERROR_CODE: $statusCode, " +
                    "$SIGN_IN_ERROR_MESSAGE: $errorBody"
    }
}

const val SIGN_IN_ERROR_MESSAGE_NO_INTERNET = "no internet"
const val SIGN_IN_ERROR_MESSAGE_USER_NOT_FOUND = "user not found"
const val SIGN_IN_ERROR_MESSAGE_SERVER_ERROR = "server error"
const val SIGN_IN_ERROR_MESSAGE_SERVER_TIMEOUT = "server timeout"
private const val SIGN_IN_ERROR_CODE = "code"
private const val SIGN_IN_ERROR_MESSAGE = "message"
