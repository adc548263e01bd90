/*
 * Rebuilds every outgoing OkHttp request with four headers the API expects, two fixed and two read
 * at call time, then passes it down the chain.
 */
package com.fensanix.kegel.api.interceptor

import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.getApplicationLanguageCode
import okhttp3.Interceptor
import okhttp3.Response

private const val CONTENT_TYPE = "application/json"
private const val PLATFORM = "Android"

/**
 * Adds the headers every app API request carries: content type, the app language, the current
 * user id (read on each request) and the platform.
 */
class BaseHeaderInterceptor(private val userIdProvider: UserIdProvider) : Interceptor {

    /**
     * header() replaces any value of the same name set earlier, so these four always win. The
     * language and the user id are read on every request, so a change to either applies to the
     * next call without a new client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Content-Type", CONTENT_TYPE)
            .header("locale", getApplicationLanguageCode())
            .header("user-id", userIdProvider.getUserId())
            .header("platform", PLATFORM)
            .build()
        return chain.proceed(request)
    }
}
