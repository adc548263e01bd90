/*
 * Declares the Retrofit endpoint that POSTs a subscription-info request body to users/sub-info and
 * suspends until the decoded SubInfoResponse arrives.
 */
package com.fensanix.kegel.feature.addons.data.api.service

import com.fensanix.kegel.feature.addons.data.api.request.SubInfoRequestBody
import com.fensanix.kegel.feature.addons.data.api.response.SubInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

private const val SUBSCRIPTION_INFO = "users/sub-info"

interface SubInfoApi {
    @POST(SUBSCRIPTION_INFO)
    suspend fun postSubscriptionInfo(@Body body: SubInfoRequestBody): SubInfoResponse
}
