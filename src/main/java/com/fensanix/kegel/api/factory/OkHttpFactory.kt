/*
 * Builds OkHttp clients that share one dispatcher, connection pool and base configuration. A
 * lazily built base client holds the common settings and ExceptionLoggerInterceptor. Each create
 * call forks it with newBuilder and adds the caller's interceptors and then any debug
 * interceptors.
 */
package com.fensanix.kegel.api.factory

import com.fensanix.kegel.api.interceptor.ExceptionLoggerInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

private const val MAX_REQUEST_PER_DISPATCHER = 64
private const val MAX_REQUESTS_PER_HOST = 8
private const val CONNECTION_TIMEOUT = 60L
private const val KEEP_ALIVE_DURATION = 5L
private const val MAX_IDLE_CONNECTIONS = 10

class OkHttpFactory(private val exceptionLoggerInterceptor: ExceptionLoggerInterceptor) {

    /**
     * Every client from create shares this dispatcher, so the 64-request and 8-per-host limits
     * apply to all of them together.
     */
    private val dispatcher = Dispatcher().apply {
        maxRequests = MAX_REQUEST_PER_DISPATCHER
        maxRequestsPerHost = MAX_REQUESTS_PER_HOST
    }
    /**
     * Holds up to 10 idle connections, each kept for up to 5 minutes, and all derived clients
     * share it.
     */
    private val connectionPool = ConnectionPool(
        MAX_IDLE_CONNECTIONS,
        KEEP_ALIVE_DURATION,
        TimeUnit.MINUTES
    )

    /**
     * Built on the first create call. Read, write and connect timeouts are each 60 seconds.
     */
    private val baseOkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(CookieJar.NO_COOKIES)
            .retryOnConnectionFailure(true)
            .dispatcher(dispatcher)
            .connectionPool(connectionPool)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(exceptionLoggerInterceptor)
            .build()
    }

    /**
     * newBuilder keeps the base interceptors first. So ExceptionLoggerInterceptor runs before the
     * interceptors passed here, in the order they are given.
     */
    fun create(vararg interceptors: Interceptor): OkHttpClient {
        return with(baseOkHttpClient.newBuilder()) {
            interceptors.forEach { addInterceptor(it) }
            OkHttpClientDebugInitializerImpl().getInterceptorList().forEach { addInterceptor(it) }
            build()
        }
    }
}
