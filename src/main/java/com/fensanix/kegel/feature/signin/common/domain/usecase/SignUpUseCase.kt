/*
 * Offers sign-up by email with or without a token, each forwarding to the repository and returning
 * its result or Failure unchanged.
 */
package com.fensanix.kegel.feature.signin.common.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.fensanix.kegel.feature.signin.common.domain.repository.SignInRepository
import com.github.michaelbull.result.Result

class SignUpUseCase(
    private val repository: SignInRepository,
) {
    /**
     * Omits the token, so the repository receives its default null.
     */
    suspend fun signUp(email: String): Result<AuthResult.SignUpResult, Failure> {
        return repository.signUp(email)
    }

    suspend fun signUpWithToken(
        email: String,
        token: String,
    ): Result<AuthResult.SignUpResult, Failure> {
        return repository.signUp(email, token)
    }
}
