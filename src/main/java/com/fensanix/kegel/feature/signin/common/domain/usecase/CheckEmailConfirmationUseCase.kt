/*
 * Forwards an email confirmation check to the repository and returns its result unchanged.
 */
package com.fensanix.kegel.feature.signin.common.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.feature.signin.common.domain.model.AuthResult
import com.fensanix.kegel.feature.signin.common.domain.repository.SignInRepository
import com.github.michaelbull.result.Result

class CheckEmailConfirmationUseCase(
    private val repository: SignInRepository,
) {
    /**
     * The return type widens SignUpResult to AuthResult, so callers see only the shared fields
     * unless they check the variant.
     */
    suspend operator fun invoke(email: String): Result<AuthResult, Failure> {
        return repository.checkEmailConfirmation(email)
    }
}
