/*
 * Implements SignInRepository by passing each call to the network data source and converting any
 * success value into a domain AuthResult. A Failure passes through unchanged because map only
 * transforms the Ok side. Sign-in calls yield SignInResult, while sign-up and both
 * email-confirmation calls yield SignUpResult.
 */
package com.fensanix.kegel.feature.signin.common.data.repository

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.signin.common.data.datasource.SignInNetworkDataSource
import com.fensanix.kegel.feature.signin.common.data.mapper.mapSignInData
import com.fensanix.kegel.feature.signin.common.data.mapper.mapSignUpData
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.fensanix.kegel.feature.signin.common.domain.repository.SignInRepository
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map

class SignInRepositoryImpl(
    private val dataSource: SignInNetworkDataSource
) : SignInRepository {

    override suspend fun signIn(email: String, token: String?): Result<AuthResult.SignInResult, Failure> {
        return dataSource.signIn(email, token).map { mapSignInData(it) }
    }

    /**
     * Signs in by web user id alone, without an email or token, yet returns the same SignInResult
     * shape as signIn.
     */
    override suspend fun signInWithWebUserId(webUserId: String): Result<AuthResult.SignInResult, Failure> {
        return dataSource.signInWithWebUserId(webUserId).map { mapSignInData(it) }
    }

    override suspend fun signUp(email: String, token: String?): Result<AuthResult.SignUpResult, Failure> {
        return dataSource.signUp(email, token).map { mapSignUpData(it) }
    }

    /**
     * Confirmation check and resend both reuse the sign-up mapping, so callers read the updated
     * email status from a SignUpResult.
     */
    override suspend fun checkEmailConfirmation(email: String): Result<AuthResult.SignUpResult, Failure> {
        return dataSource.checkConfirmation(email).map { mapSignUpData(it) }
    }

    override suspend fun resendEmailConfirmation(email: String): Result<AuthResult.SignUpResult, Failure> {
        return dataSource.resendConfirmation(email).map { mapSignUpData(it) }
    }
}
