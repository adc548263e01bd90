/*
 * Declares Retrofit endpoints as suspend functions: each sends its argument as the POST body and
 * decodes the reply into the declared response type. The paths come from the constants in the same
 * package.
 */
package com.fensanix.kegel.feature.signin.common.data.api.service

import com.fensanix.kegel.api.model.SignInUpWithTokenRequest
import com.fensanix.kegel.api.model.SignInWithWebUserIdRequest
import com.fensanix.kegel.feature.signin.common.data.api.request.SignInRequest
import com.fensanix.kegel.feature.signin.common.data.api.response.SignInResponse
import com.fensanix.kegel.feature.signin.common.data.api.response.SignUpResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SignInApi {

    @POST(SIGN_UP)
    suspend fun signUp(
        @Body body: SignInUpWithTokenRequest
    ): SignUpResponse

    @POST(SIGN_IN)
    suspend fun signIn(
        @Body body: SignInUpWithTokenRequest
    ): SignInResponse

    /**
     * This overload uses the same path as the token overload. Kotlin picks between them by
     * argument type, so only the shape of the request body differs.
     */
    @POST(SIGN_IN)
    suspend fun signIn(
        @Body body: SignInWithWebUserIdRequest
    ): SignInResponse

    @POST(CHECK_CONFIRMATION)
    suspend fun checkConfirmation(
        @Body body: SignInRequest
    ): SignUpResponse

    @POST(RESEND_CONFIRMATION)
    suspend fun resendEmailConfirmation(
        @Body body: SignInRequest
    ): SignUpResponse

}
