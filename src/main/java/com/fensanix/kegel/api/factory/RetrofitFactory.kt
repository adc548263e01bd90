/*
 * Assembles a Retrofit from a base URL, an OkHttp client and a single converter factory, so every
 * service built from the result shares that client's interceptors and that converter.
 */
package com.fensanix.kegel.api.factory

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the app's Retrofit instances: one base URL, one client and one converter each.
 */
object RetrofitFactory {

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse.
     */
    fun create(
        baseUrl: String,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .build()
}
