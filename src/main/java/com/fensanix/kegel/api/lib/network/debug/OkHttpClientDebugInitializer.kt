package com.fensanix.kegel.api.lib.network.debug

import okhttp3.Interceptor

/**
 * Initializer for debug interceptors.
 *
 * @see OkHttpClientDebugInitializerImpl
 */
interface OkHttpClientDebugInitializer {

    /**
     * These are added after the caller's interceptors in OkHttpFactory.create().
     */
    fun getInterceptorList(): List<Interceptor>
}
