package com.fensanix.kegel.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Private to this file, so no other file can read this key.
 */
private const val USER_PROGRESS_API_KEY = "YOUR_USER_PROGRESS_API_KEY"

private const val CONTENT_TYPE = "application/json"

/**
 * Adds the JSON content type and the progress service's api key to user-progress requests.
 */
class UserProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("Content-Type", CONTENT_TYPE)
            .header("api-key", USER_PROGRESS_API_KEY)
            .build()
        return chain.proceed(request)
    }
}
