/*
 * Declares a Retrofit service whose suspend methods each POST a serialized request body to a users
 * endpoint and decode the reply as SignInResponse. Sign-up and sign-in send
 * SignInUpWithTokenRequest, while the two email-confirmation calls send SignInUpRequest.
 */
package com.fensanix.kegel.api

import com.fensanix.kegel.api.model.SignInResponse
import com.fensanix.kegel.api.model.SignInUpRequest
import com.fensanix.kegel.api.model.SignInUpWithTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SignInApi {
    @POST(SIGN_UP)
    suspend fun signUp(@Body body: SignInUpWithTokenRequest): SignInResponse

    @POST(SIGN_IN)
    suspend fun signIn(@Body body: SignInUpWithTokenRequest): SignInResponse

    @POST(RESEND_CONFIRMATION)
    suspend fun resendEmailConfirmation(@Body body: SignInUpRequest): SignInResponse

    @POST(CHECK_CONFIRMATION)
    suspend fun checkConfirmation(@Body body: SignInUpRequest): SignInResponse
}

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
private const val USERS = "users"
private const val SIGN_UP = "$USERS/signup"
private const val SIGN_IN = "$USERS/signin"
private const val RESEND_CONFIRMATION = "$USERS/resend_confirmation"
private const val CHECK_CONFIRMATION = "$USERS/check_confirmation"
