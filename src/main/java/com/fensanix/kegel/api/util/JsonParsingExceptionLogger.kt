package com.fensanix.kegel.api.util

import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

import java.io.IOException
import java.io.Reader

import okhttp3.Response

private const val KEY_MALFORMED_EXCEPTION_RESPONSE_BODY = "KEY_MALFORMED_EXCEPTION_RESPONSE_BODY"
private const val KEY_MALFORMED_EXCEPTION_URL = "KEY_MALFORMED_EXCEPTION_URL"
private const val KEY_HEADER_LIST = "KEY_HEADER_LIST"
private const val KEY_RESPONSE_CODE = "KEY_RESPONSE_CODE"
private const val KEY_USER_ID = "KEY_USER_ID"

/**
 * This class stores informations like headers, url, response code, response body and user's id
 * as Crashlytics custom keys, and records json parsing exceptions as non-fatal exceptions.
 */
class JsonParsingExceptionLogger(private val userIdProvider: UserIdProvider) {
    /**
     * Crashlytics custom keys are shared by the whole session, so each call overwrites the
     * previous values. A later recorded exception carries the keys of the last response recorded
     * here.
     */
    fun recordResponse(response: Response) {
        Firebase.crashlytics.setCustomKeys {
            key(KEY_MALFORMED_EXCEPTION_URL, response.request.url.toString())
            key(KEY_USER_ID, userIdProvider.getUserId())
            key(KEY_HEADER_LIST, response.request.headers.toMultimap().toString())
            key(KEY_RESPONSE_CODE, response.code)
        }
    }

    /**
     * An IOException from reset or readLines reaches the caller instead of the exception being
     * recorded.
     */
    @Throws(IOException::class)
    fun recordJsonParsingExceptionWithResponseBody(
        e: Exception,
        stream: Reader,
    ) {
        // Rewind to the mark, since the body was read while parsing
        stream.reset()
        // Reads from the mark to the end of the body. joinToString joins the lines with ", ", so
        // the stored body has no line breaks.
        val response = stream.readLines()
        Firebase.crashlytics.run {
            setCustomKeys {
                key(KEY_MALFORMED_EXCEPTION_RESPONSE_BODY, response.joinToString())
            }
            recordException(e)
        }
    }
}
