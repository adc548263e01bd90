/*
 * Retrofit endpoint that posts a list of user merge items to the import path.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.model.analitycs.MergeUsersRequestItem
import com.fensanix.kegel.api.model.analitycs.MergeUsersResponse
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyticsApi {
    /**
     * The authorization header and strict query flag travel with each merge call, and callers read
     * success or failure from the wrapped Response rather than from an exception.
     */
    @POST("import")
    suspend fun merge(
        @Header(AUTHORIZATION) authorization: String,
        @Query(STRICT) strict: Int,
        @Body usersPairs: ArrayList<MergeUsersRequestItem>
    ): Response<MergeUsersResponse>
}

private const val AUTHORIZATION = "authorization"

private const val IMPORT = "import"

private const val STRICT = "strict"
