/*
 * Retrofit call that posts a user id to get the subscription state, signing the request with a
 * header.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.model.UserIdBodyRequest
import com.fensanix.kegel.api.model.subscription.SubscriptionStateResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

private const val USERS = "users"
/**
 * With no leading slash, Retrofit appends "users/token" to the path of the base URL.
 */
private const val SUBSCRIPTION_STATE = "$USERS/token"
private const val SIGNATURE = "Signature"

interface SubscriptionApi {

    /**
     * The signature goes in the "Signature" header, while the user id goes in the JSON body.
     */
    @POST(SUBSCRIPTION_STATE)
    suspend fun getSubscriptionState(@Header(SIGNATURE) signature: String, @Body body: UserIdBodyRequest): SubscriptionStateResponse
}
