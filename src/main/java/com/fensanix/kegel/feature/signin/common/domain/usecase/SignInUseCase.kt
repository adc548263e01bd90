/*
 * Offers three sign-in entry points that each forward to the repository: by email alone, by email
 * with a token, or by web user id.
 */
package com.fensanix.kegel.feature.signin.common.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.fensanix.kegel.feature.signin.common.domain.repository.SignInRepository
import com.github.michaelbull.result.Result

class SignInUseCase(
    private val repository: SignInRepository,
) {
    /**
     * Omits the token, so the repository receives its default null.
     */
    suspend fun signIn(email: String): Result<AuthResult.SignInResult, Failure> {
        return repository.signIn(email)
    }

    suspend fun signInWithToken(
        email: String,
        token: String,
    ): Result<AuthResult.SignInResult, Failure> {
        return repository.signIn(email, token)
    }

    suspend fun signInWithWebUserId(webUserId: String): Result<AuthResult.SignInResult, Failure> {
        return repository.signInWithWebUserId(webUserId)
    }
}
