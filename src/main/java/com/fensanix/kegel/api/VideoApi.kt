/*
 * Retrofit call that downloads a video as a raw response body from a full URL given by the caller.
 */
package com.fensanix.kegel.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoApi {

    @GET
    suspend fun loadVideo(@Url url: String): Response<ResponseBody>
}
