/*
 * Declares the suspending sign-up, sign-in and email confirmation operations, each returning
 * either a typed AuthResult variant or a Failure as a Result value.
 */
package com.fensanix.kegel.feature.signin.common.domain.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.github.michaelbull.result.Result

interface SignInRepository {
    /**
     * The token defaults to null; the use cases pass one only from their WithToken methods.
     */
    suspend fun signUp(email: String, token: String? = null): Result<AuthResult.SignUpResult, Failure>
    suspend fun signIn(email: String, token: String? = null): Result<AuthResult.SignInResult, Failure>
    suspend fun checkEmailConfirmation(email: String): Result<AuthResult.SignUpResult, Failure>
    suspend fun signInWithWebUserId(webUserId: String): Result<AuthResult.SignInResult, Failure>
    suspend fun resendEmailConfirmation(email: String): Result<AuthResult.SignUpResult, Failure>
}
