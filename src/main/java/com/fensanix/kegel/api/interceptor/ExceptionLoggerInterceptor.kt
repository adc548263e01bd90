/*
 * Application interceptor that hands every completed response to JsonParsingExceptionLogger and
 * then returns it unchanged.
 */
package com.fensanix.kegel.api.interceptor

import com.fensanix.kegel.api.util.JsonParsingExceptionLogger
import okhttp3.Interceptor
import okhttp3.Response

class ExceptionLoggerInterceptor(private val jsonParsingExceptionLogger: JsonParsingExceptionLogger) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // If proceed throws, this line is never reached and the exception propagates.
        jsonParsingExceptionLogger.recordResponse(response)
        return response
    }
}
