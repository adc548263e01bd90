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
import okhttp3.internal.http2.StreamResetException

// This file shows part 3 of 6 of the class ServerUserProgressRepositoryImpl. This part holds the
// batch upload of user progress: it handles the reset-on-server flow, then maps network and
// protocol failures to error results. Members used here and declared in other parts:
//   fun isNeedResetProgressOnServer(): Boolean
//   fun setIsNeedResetProgressOnServer(value: Boolean)
class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val userIdProvider: UserIdProvider,
) : ServerUserProgressRepository {

    override suspend fun uploadUserProgressBatch(
        requests: List<ServerUserProgressRequest>,
    ): Result<Unit?> {
        return try {
            if (!isNetworkAvailable()) {
                // Returns before any request is made; no reset or upload happens offline.
                return Result.Error(NetworkUnavailable.create())
            }

            // When a reset is pending, the server progress is deleted first; the batch is
            // only posted after a successful delete.
            val response = if (!isNeedResetProgressOnServer()) {
                userProgressApiV1.postUserProgressBatch(requests)
            } else {
                val deleteResponse = userProgressApiV1.deleteUserProgress(userIdProvider.userId)
                if (deleteResponse.isSuccessful) {
                    // The flag is cleared as soon as the delete succeeds, so a failing post
                    // afterwards does not repeat the delete.
                    setIsNeedResetProgressOnServer(false)
                    userProgressApiV1.postUserProgressBatch(requests)
                } else {
                    // When the delete fails, its response is reported and the pending-reset flag
                    // stays set, so the next upload tries the delete again.
                    deleteResponse
                }
            }

            var result =
                if (response.isSuccessful) {
                    Result.Success(response.body())
                } else {
                    Result.Error(response.getResponseErrorMessage())
                }

            // A successful response with a null body is treated as failure, so Success from this
            // method always carries non-null data.
            if (result is Result.Success && result.data == null) {
                result =
                    Result.Error(
                        NetworkResponseException(
                            statusCode = 0,
                            rawMessage = "Something went wrong",
                        )
                    )
            }

            result
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an error result;
            // it has to stay ahead of the final Throwable catch.
            throw e
        } catch (e: SocketTimeoutException) {
            // statusCode 0 marks failures that never produced an HTTP status.
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network Error",
                )
            )
        } catch (e: ConnectException) {
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network Connection Error",
                )
            )
        } catch (e: UnknownHostException) {
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network Unknown Host Error",
                )
            )
        } catch (e: SSLHandshakeException) {
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network SSL Handshake Error",
                )
            )
        } catch (e: SocketException) {
            // Must stay after the ConnectException catch: ConnectException is a SocketException,
            // so putting this first would swallow its more specific message.
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network Socket Error",
                )
            )
        } catch (e: ProtocolException) {
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network Protocol Error",
                )
            )
        } catch (e: StreamResetException) {
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Stream Reset Error",
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.Error(
                NetworkResponseException(
                    statusCode = 0,
                    rawMessage = "Network Unknown Error",
                )
            )
        }
    }
}
