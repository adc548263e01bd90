/*
 * Stamps each request that passes through this OkHttp interceptor with locale, user-id and
 * platform headers, then passes it down the chain.
 */
package com.fensanix.kegel.api.interceptor

import com.fensanix.kegel.extensions.getApplicationLanguageCode
import com.fensanix.kegel.framework.service.UserIdService
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class StoryVideoInterceptor(private val userIdService: UserIdService) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value of the same name, and a null user id is sent as an
        // empty header rather than being left out.
        val request: Request = chain.request().newBuilder()
            .header("locale", getApplicationLanguageCode())
            .header("user-id", userIdService.userId.orEmpty())
            .header("platform", "Android")
            .build()
        return chain.proceed(request)
    }
}
