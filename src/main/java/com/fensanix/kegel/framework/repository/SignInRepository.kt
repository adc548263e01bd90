/*
 * Declares suspend sign-in, sign-up and email-confirmation calls, each keyed by an email address.
 * Every call returns a Result holding either a SignInResponse or a Failure.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.SignInResponse
import com.fensanix.kegel.common.result.Failure
import com.github.michaelbull.result.Result

interface SignInRepository {

    suspend fun signIn(email: String): Result<SignInResponse, Failure>

    /**
     * The token variants take the same email plus a token and return the same result type as the
     * plain calls.
     */
    suspend fun signInWithToken(email: String, token: String): Result<SignInResponse, Failure>

    suspend fun checkEmailConfirmation(email: String): Result<SignInResponse, Failure>

    suspend fun resendEmailConfirmation(email: String): Result<SignInResponse, Failure>

    suspend fun signUp(email: String): Result<SignInResponse, Failure>

    suspend fun signUpWithToken(email: String, token: String): Result<SignInResponse, Failure>
}
