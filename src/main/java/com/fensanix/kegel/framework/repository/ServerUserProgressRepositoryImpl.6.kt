package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.service.UserProgressApiV1
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import okhttp3.internal.http2.StreamResetException
import retrofit2.Response
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

/**
 * Wraps the user-progress API calls in Result. Failures come back as Result.Error, and only
 * cancellation is rethrown.
 */
class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val userIdProvider: UserIdProvider,
) : ServerUserProgressRepository {

    override suspend fun deleteUserProgress(userId: String?): Result<Unit> {
        return try {
            // The network check runs before any request, so no call is attempted while offline.
            if (!isNetworkAvailable()) return Result.Error(NetworkUnavailable.create())
            // A null userId falls back to the id from userIdProvider.
            val response = userProgressApiV1.deleteUserProgress(userId ?: userIdProvider.getUserId())
            val result = if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.getResponseErrorMessage())
            }
            // A successful response without a body is still treated as a failure
            if (result is Result.Success && result.data == null) {
                Result.Error(NetworkResponseException(0, "Something went wrong"))
            } else @Suppress("UNCHECKED_CAST") (result as Result<Unit>)
        } catch (e: Throwable) {
            // This CancellationException is the type coroutine cancellation uses on the JVM.
            // Rethrowing it lets cancellation propagate instead of becoming a Result.Error.
            // ConnectException subclasses SocketException, so its branch must stay above the
            // SocketException branch or it gets the generic socket message.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException -> Result.Error(NetworkResponseException(0, "Network Error"))
                is ConnectException -> Result.Error(NetworkResponseException(0, "Network Connection Error"))
                is UnknownHostException -> Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
                is SSLHandshakeException -> Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
                is SocketException -> Result.Error(NetworkResponseException(0, "Network Socket Error"))
                is ProtocolException -> Result.Error(NetworkResponseException(0, "Network Protocol Error"))
                is StreamResetException -> Result.Error(NetworkResponseException(0, "Stream Reset Error"))
                else -> {
                    // Only throwables that no branch above recognises are printed.
                    e.printStackTrace()
                    Result.Error(NetworkResponseException(0, "Network Unknown Error"))
                }
            }
        }
    }

    /**
     * Same flow as deleteUserProgress, but against the course-progress endpoint.
     */
    override suspend fun deleteUserCourseProgress(userId: String?): Result<Unit> {
        return try {
            if (!isNetworkAvailable()) return Result.Error(NetworkUnavailable.create())
            val response = userProgressApiV1.deleteUserCourseProgress(userId ?: userIdProvider.getUserId())
            val result = if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.getResponseErrorMessage())
            }
            // A successful response without a body is still treated as a failure
            if (result is Result.Success && result.data == null) {
                Result.Error(NetworkResponseException(0, "Something went wrong"))
            } else @Suppress("UNCHECKED_CAST") (result as Result<Unit>)
        } catch (e: Throwable) {
            // Branch order matters here too: ConnectException must stay ahead of SocketException.
            when (e) {
                is CancellationException -> throw e
                is SocketTimeoutException -> Result.Error(NetworkResponseException(0, "Network Error"))
                is ConnectException -> Result.Error(NetworkResponseException(0, "Network Connection Error"))
                is UnknownHostException -> Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
                is SSLHandshakeException -> Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
                is SocketException -> Result.Error(NetworkResponseException(0, "Network Socket Error"))
                is ProtocolException -> Result.Error(NetworkResponseException(0, "Network Protocol Error"))
                is StreamResetException -> Result.Error(NetworkResponseException(0, "Stream Reset Error"))
                else -> {
                    e.printStackTrace()
                    Result.Error(NetworkResponseException(0, "Network Unknown Error"))
                }
            }
        }
    }

    /**
     * Runs the pending server reset before onSuccess. The flag is cleared only after the delete
     * succeeds. If the delete fails, its response is returned, onSuccess never runs, and the reset
     * stays pending.
     */
    private suspend inline fun checkIfNeedDeleteUserProgressAndDo(onSuccess:() -> Response<Unit>): Response<Unit> {
        return if (isNeedResetProgressOnServer()) {
            val response = userProgressApiV1.deleteUserProgress(userIdProvider.getUserId())
            if (response.isSuccessful) {
                setIsNeedResetProgressOnServer(false)
                onSuccess()
            } else {
                response
            }
        } else {
            onSuccess()
        }
    }

    /**
     * Same as checkIfNeedDeleteUserProgressAndDo, but resets course progress.
     */
    private suspend inline fun checkIfNeedDeleteUserCourseProgressAndDo(onSuccess:() -> Response<Unit>): Response<Unit> {
        return if (isNeedResetProgressOnServer()) {
            val response = userProgressApiV1.deleteUserCourseProgress(userIdProvider.getUserId())
            if (response.isSuccessful) {
                setIsNeedResetProgressOnServer(false)
                onSuccess()
            } else {
                response
            }
        } else {
            onSuccess()
        }
    }

    /**
     * General form that takes the delete call as a parameter. Because both lambdas are inlined,
     * they may call suspend functions when this is called from a coroutine.
     */
    private inline fun checkIsNeedDeleteProgress(
        apiDeleteRequest: () -> Response<Unit>,
        onSuccess:() -> Response<Unit>,
        ): Response<Unit> {
        return if (isNeedResetProgressOnServer()) {
            val response = apiDeleteRequest()
            if (response.isSuccessful) {
                setIsNeedResetProgressOnServer(false)
                onSuccess()
            } else {
                response
            }
        } else {
            onSuccess()
        }
    }

}
