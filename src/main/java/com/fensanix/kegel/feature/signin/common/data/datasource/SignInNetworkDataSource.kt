/*
 * Defines the network operations for sign-up, sign-in and email confirmation. Each operation
 * returns a Result that holds either the parsed data or a Failure.
 */
package com.fensanix.kegel.feature.signin.common.data.datasource

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.signin.common.data.model.SignInData
import com.fensanix.kegel.feature.signin.common.data.model.SignUpData
import com.github.michaelbull.result.Result

interface SignInNetworkDataSource {

    /**
     * The token defaults to null, so callers may leave it out. The same default applies to signIn
     * below.
     */
    suspend fun signUp(
        email: String,
        token: String? = null
    ): Result<SignUpData, Failure>

    suspend fun signIn(
        email: String,
        token: String? = null
    ): Result<SignInData, Failure>

    suspend fun signInWithWebUserId(
        webUserId: String
    ): Result<SignInData, Failure>

    suspend fun checkConfirmation(
        email: String
    ): Result<SignUpData, Failure>

    suspend fun resendConfirmation(
        email: String
    ): Result<SignUpData, Failure>

}
