/*
 * Wraps the sign-in HTTP API so callers get a Result holding either mapped domain data or a
 * Failure, never a thrown exception except cancellation. Each public method builds a request body,
 * calls one SignInApi endpoint, and maps the response with mapSignInResponse or mapSignUpResponse.
 * It then catches any Throwable, rethrows cancellation and turns every other error into a Failure
 * through DefaultThrowableToFailureMapper. The only state is the injected api and userIdProvider,
 * which every request body reads for the current user id.
 */
package com.fensanix.kegel.feature.signin.common.data.datasource

import com.fensanix.kegel.api.model.SignInUpWithTokenRequest
import com.fensanix.kegel.api.model.SignInWithWebUserIdRequest
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.feature.signin.common.data.api.mapper.mapSignInResponse
import com.fensanix.kegel.feature.signin.common.data.api.mapper.mapSignUpResponse
import com.fensanix.kegel.feature.signin.common.data.api.request.SignInRequest
import com.fensanix.kegel.feature.signin.common.data.api.response.SignInResponse
import com.fensanix.kegel.feature.signin.common.data.api.response.SignUpResponse
import com.fensanix.kegel.feature.signin.common.data.api.service.SignInApi
import com.fensanix.kegel.feature.signin.common.data.model.SignInData
import com.fensanix.kegel.feature.signin.common.data.model.SignUpData
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException

/**
 * Implements SignInNetworkDataSource, and its five methods repeat the same try,
 * rethrow-cancellation, map pattern.
 */
internal class SignInNetworkDataSourceImpl(
    private val api: SignInApi,
    private val userIdProvider: UserIdProvider,
) : SignInNetworkDataSource {

    /**
     * Sends email, current user id and the optional token to the sign-in endpoint; a null token is
     * passed into the request unchanged.
     */
    override suspend fun signIn(email: String, token: String?): Result<SignInData, Failure> {
        // The mapper is the fixed default object, not an injected dependency, so tests cannot
        // substitute it here.
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // The body builder runs inside the try, so an exception from userIdProvider.getUserId() is
        // also caught and mapped rather than escaping.
        val result: Result<SignInData, Throwable> = try {
            val response: SignInResponse = api.signIn(
                newInstanceRequestEmailWithTokenBody(email, token),
            )
            Ok(response.mapSignInResponse())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being mapped to a failure
        if (result.isErr && result.error is CancellationException) throw result.error
        // On success the mapped value is returned as-is; a non-cancellation error, for example an
        // IOException from the call, becomes Err of whatever Failure the mapper returns for it.
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

    /**
     * Calls api.signIn with a body of the current user id and the given webUserId instead of an
     * email, and maps the result the same way as signIn.
     */
    override suspend fun signInWithWebUserId(webUserId: String): Result<SignInData, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<SignInData, Throwable> = try {
            // userIdProvider.getUserId() is read when the request is built, so each call sends the
            // current value rather than one cached at construction.
            val response: SignInResponse = api.signIn(
                SignInWithWebUserIdRequest(
                    userIdProvider.getUserId(),
                    webUserId,
                ),
            )
            Ok(response.mapSignInResponse())
        } catch (e: Throwable) {
            Err(e)
        }
        // Same rule as in signIn: cancellation is rethrown and only other errors reach the mapper.
        if (result.isErr && result.error is CancellationException) throw result.error
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

    /**
     * Uses the same email-and-token body as signIn but the sign-up endpoint, and yields
     * SignUpData.
     */
    override suspend fun signUp(email: String, token: String?): Result<SignUpData, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<SignUpData, Throwable> = try {
            val response: SignUpResponse = api.signUp(
                newInstanceRequestEmailWithTokenBody(email, token),
            )
            Ok(response.mapSignUpResponse())
        } catch (e: Throwable) {
            Err(e)
        }
        if (result.isErr && result.error is CancellationException) throw result.error
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

    /**
     * Sends only email and user id, with no token, and maps the reply as a sign-up response.
     */
    override suspend fun checkConfirmation(email: String): Result<SignUpData, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<SignUpData, Throwable> = try {
            val response: SignUpResponse = api.checkConfirmation(
                newInstanceRequestEmailBody(email),
            )
            Ok(response.mapSignUpResponse())
        } catch (e: Throwable) {
            Err(e)
        }
        if (result.isErr && result.error is CancellationException) throw result.error
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

    /**
     * Same email-only body as checkConfirmation, but sent to the resend-confirmation endpoint.
     */
    override suspend fun resendConfirmation(email: String): Result<SignUpData, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<SignUpData, Throwable> = try {
            val response: SignUpResponse = api.resendEmailConfirmation(
                newInstanceRequestEmailBody(email),
            )
            Ok(response.mapSignUpResponse())
        } catch (e: Throwable) {
            Err(e)
        }
        if (result.isErr && result.error is CancellationException) throw result.error
        return if (result.isErr) Err(mapper.map(result.error)) else Ok(result.value)
    }

    /**
     * Reads the user id on each call, so every request carries the value current at that moment.
     */
    private fun newInstanceRequestEmailBody(email: String): SignInRequest {
        return SignInRequest(
            email,
            userIdProvider.getUserId(),
        )
    }

    /**
     * The arguments are positional: email, user id, then the nullable token.
     */
    private fun newInstanceRequestEmailWithTokenBody(email: String, token: String?): SignInUpWithTokenRequest {
        return SignInUpWithTokenRequest(
            email,
            userIdProvider.getUserId(),
            token,
        )
    }
}
