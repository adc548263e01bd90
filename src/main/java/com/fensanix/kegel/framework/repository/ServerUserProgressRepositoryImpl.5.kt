package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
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

/**
 * Uploads the user's course progress to the server, deleting the progress stored there first
 * when a reset is pending, and maps network failures to error results.
 */
class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val userIdProvider: UserIdProvider,
) : ServerUserProgressRepository {

    override suspend fun uploadCourseUserProgress(body: ServerCourseUserProgressApiRequest): Result<Unit> {
        try {
            // Returns before any request, so a pending reset stays pending until the network is
            // back.
            if (!isNetworkAvailable()) {
                return Result.Error(NetworkUnavailable.create())
            }

            val response = if (!isNeedResetProgressOnServer()) {
                userProgressApiV1.postCourseUserProgress(body)
            } else {
                val firstResponse = userProgressApiV1.deleteUserCourseProgress(userIdProvider.getUserId())
                // A failed delete is reported as the result; the upload is only sent after a successful reset
                if (firstResponse.isSuccessful) {
                    // The flag is cleared before the upload, so if the following post fails the
                    // reset is not repeated and the next call posts directly.
                    setIsNeedResetProgressOnServer(false)
                    userProgressApiV1.postCourseUserProgress(body)
                } else firstResponse
            }

            val result = if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(getResponseErrorMessage(response))
            }

            return when (result) {
                is Result.Success -> {
                    // A successful response whose body is null is still reported as an error.
                    if (result.data == null) Result.Error(NetworkResponseException(0, message = "Something went wrong"))
                    else result
                }
                else -> result
            }
        } catch (throwable: Throwable) {
            return when (throwable) {
                is CancellationException -> throw throwable
                is SocketTimeoutException -> Result.Error(NetworkResponseException(0, message = "Network Error"))
                is ConnectException -> Result.Error(NetworkResponseException(0, message = "Network Connection Error"))
                is UnknownHostException -> Result.Error(NetworkResponseException(0, message = "Network Unknown Host Error"))
                is SSLHandshakeException -> Result.Error(NetworkResponseException(0, message = "Network SSL Handshake Error"))
                is SocketException -> Result.Error(NetworkResponseException(0, message = "Network Socket Error"))
                is ProtocolException -> Result.Error(NetworkResponseException(0, message = "Network Protocol Error"))
                is StreamResetException -> Result.Error(NetworkResponseException(0, message = "Stream Reset Error"))
                else -> {
                    // Only exceptions not matched above are printed; each maps to the same generic
                    // error result.
                    throwable.printStackTrace()
                    Result.Error(NetworkResponseException(0, message = "Network Unknown Error"))
                }
            }
        }
    }
}
