/*
 * Retrofit call that fetches an archive from a URL given per request, returning the raw, unparsed
 * body.
 */
package com.fensanix.kegel.common.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface FileApi {
    @GET
    suspend fun loadArchive(@Url url: String): Response<ResponseBody>
}
