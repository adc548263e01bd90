/*
 * Turns a caught Throwable into a Failure subtype by testing its class in order. Malformed JSON,
 * unknown host, socket timeout, HTTP error status and other I/O errors each get their own type,
 * and anything else becomes UnknownFailure. HTTP errors also carry the status code and the error
 * body text.
 */
package com.fensanix.kegel.common.result

import android.util.MalformedJsonException
import com.github.michaelbull.result.getOr
import com.github.michaelbull.result.runCatching
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import com.google.gson.stream.MalformedJsonException as GsonMalformedJsonException

object DefaultThrowableToFailureMapper : ThrowableToFailureMapper {
    override fun map(throwable: Throwable): Failure =
        when {
            throwable is GsonMalformedJsonException || throwable is MalformedJsonException -> ParsingFailure(throwable)
            throwable is UnknownHostException -> NetworkUnavailableFailure(throwable)
            throwable is SocketTimeoutException -> NetworkTimeout(throwable)
            throwable is HttpException -> mapToServerFailure(throwable)
            // Keep the JSON, host and timeout cases above this one, because all those exceptions
            // are IOExceptions too and would otherwise land here.
            throwable is IOException -> NetworkFailure(throwable)
            else -> UnknownFailure(throwable)
        }

    private fun mapToServerFailure(httpException: HttpException): ServerFailure {
        val statusCode = httpException.code()
        val errorMessage =
            runCatching {
                // A missing response or body gives UNKNOWN_ERROR, and if reading the body throws,
                // FAIL_TO_PARSE is used instead.
                httpException.response()?.errorBody()?.string()
                    ?: UNKNOWN_ERROR
            }.getOr(FAIL_TO_PARSE)

        return when (statusCode) {
            NOT_FOUND_STATUS_CODE -> NotFoundFailure(httpException, statusCode, errorMessage)
            else -> ResponseFailure(httpException, statusCode, errorMessage)
        }
    }
}
