/*
 * Supplies the debug interceptor list used by OkHttpFactory. The list here is always empty, so no
 * debug interceptors are added.
 */
package com.fensanix.kegel.api.factory

import com.fensanix.kegel.api.lib.network.debug.OkHttpClientDebugInitializer
import okhttp3.Interceptor

@Suppress("UnnecessaryAbstractClass")
class OkHttpClientDebugInitializerImpl : OkHttpClientDebugInitializer {

    override fun getInterceptorList(): List<Interceptor> = emptyList()
}
