/*
 * Sends sign-in, sign-up and email-confirmation calls through SignInApi and wraps each outcome in
 * a Result. Each public method builds a request body from the email and the user id read from
 * UserPurchaseManager. Token variants pass their token, and the plain variants pass null. Every
 * call runs inside request, which turns errors into Failure values, except cancellation, which
 * propagates.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.SignInApi
import com.fensanix.kegel.api.model.SignInResponse
import com.fensanix.kegel.api.model.SignInUpRequest
import com.fensanix.kegel.api.model.SignInUpWithTokenRequest
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.framework.managers.billing.UserPurchaseManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException

class SignInRepositoryImpl(
     private val signInApi: SignInApi,
     private val userPurchaseManager: UserPurchaseManager,

    ) : SignInRepository {

    override suspend fun checkEmailConfirmation(email: String): Result<SignInResponse, Failure> =
        request { signInApi.checkConfirmation(getRequestEmailBody(email)) }


    override suspend fun resendEmailConfirmation(email: String): Result<SignInResponse, Failure> =
        request { signInApi.resendEmailConfirmation(getRequestEmailBody(email)) }

    /**
     * Uses the same body type as signInWithToken, but with token set to null.
     */
    override suspend fun signIn(email: String): Result<SignInResponse, Failure> =
        request { signInApi.signIn(getRequestEmailWithTokenBody(email, null)) }


    override suspend fun signInWithToken(email: String, token: String): Result<SignInResponse, Failure> =
        request { signInApi.signIn(getRequestEmailWithTokenBody(email, token)) }


    override suspend fun signUp(email: String): Result<SignInResponse, Failure> =
        request { signInApi.signUp(getRequestEmailWithTokenBody(email, null)) }

    override suspend fun signUpWithToken(email: String, token: String): Result<SignInResponse, Failure> =
        request { signInApi.signUp(getRequestEmailWithTokenBody(email, token)) }


    /**
     * The user id is read again for every request, so a change in UserPurchaseManager applies to
     * the next call.
     */
    private fun getRequestEmailBody(email: String) =
        SignInUpRequest(
            email = email,
            userId = userPurchaseManager.getUserId(),
        )


    private fun getRequestEmailWithTokenBody(email: String, token: String?) =
        SignInUpWithTokenRequest(
            email = email,
            userId = userPurchaseManager.getUserId(),
            token = token,
        )


    // Runs the call, rethrows cancellation and maps any other error to a Failure.
    private inline fun <T> request(block: () -> T): Result<T, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Catching Throwable means Errors are also mapped to a Failure rather than crashing the
        // caller.
        val caught: Result<T, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        return when {
            // Rewraps the value because the Result's error type changes from Throwable to Failure.
            caught.isOk -> Ok(caught.value)
            else -> {
                // Rethrowing lets a cancelled coroutine stop instead of returning an Err that
                // callers would handle like a request failure.
                if (caught.error is CancellationException) throw caught.error
                Err(mapper.map(caught.error))
            }
        }
    }


}
