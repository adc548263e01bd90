package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.ServerUserProgressRequest
import com.fensanix.kegel.api.service.UserProgressApiV1
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable

import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLHandshakeException

import kotlin.Unit

import okhttp3.internal.http2.StreamResetException

class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val userIdProvider: UserIdProvider,
) : ServerUserProgressRepository {

    // Uploads user progress; when a reset is pending, the server progress is deleted first
    // and the upload only happens if the deletion succeeded.
    override suspend fun uploadUserProgress(request: ServerUserProgressRequest): Result<Unit> =
        try {
            if (isNetworkAvailable()) {
                // When a reset is pending, the server progress is deleted before this upload, and
                // the upload runs only if the delete succeeded.
                val response = if (!isNeedResetProgressOnServer) {
                    userProgressApiV1.postUserProgress(request)
                } else {
                    val response = userProgressApiV1.deleteUserProgress(userIdProvider.getUserId())
                    if (response.isSuccessful()) {
                        // The flag is cleared as soon as the delete succeeds, so if the following
                        // post fails, the next call posts without deleting again.
                        isNeedResetProgressOnServer = false
                        userProgressApiV1.postUserProgress(request)
                    } else {
                        // A failed delete becomes the result, so its error is reported and the
                        // post is skipped.
                        response
                    }
                }

                response.run {
                    if (isSuccessful) {
                        Result.Success(body())
                    } else {
                        Result.Error(getResponseErrorMessage())
                    }
                }.run {
                    // A successful response with no body is still treated as an error. Code 0
                    // marks failures that have no HTTP status.
                    if (this is Result.Success && data == null) {
                        Result.Error(
                            NetworkResponseException(
                                0,
                                "Something went wrong",
                            )
                        )
                    } else {
                        this
                    }
                }
            } else {
                Result.Error(NetworkUnavailable.create())
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // network error.
            throw e
        } catch (e: SocketTimeoutException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Error",
                )
            )
        } catch (e: ConnectException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Connection Error",
                )
            )
        } catch (e: UnknownHostException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Unknown Host Error",
                )
            )
        } catch (e: SSLHandshakeException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network SSL Handshake Error",
                )
            )
        } catch (e: SocketException) {
            // ConnectException is a subclass of SocketException, so its handler must stay above
            // this one.
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Socket Error",
                )
            )
        } catch (e: ProtocolException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Protocol Error",
                )
            )
        } catch (e: StreamResetException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Stream Reset Error",
                )
            )
        } catch (e: Throwable) {
            // Catches anything not matched above, so this function never throws except on
            // cancellation.
            e.printStackTrace()
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Unknown Error",
                )
            )
        }
}
