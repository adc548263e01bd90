package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.service.UserProgressApiV1
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorage
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException

class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val userIdProvider: UserIdProvider,
    private val workoutProgressStorage: WorkoutProgressStorage
) : ServerUserProgressRepository {

    // The sync counts as completed only for the user who completed it
    override suspend fun isFullProgressSyncCompleted(): Boolean {
        return workoutProgressStorage.getFullProgressSyncCompletedUserId() ==
                userIdProvider.getUserId()
    }

    override suspend fun markFullProgressSyncCompleted() {
        // Stores the current user's id, so a different user signing in later sees the sync as not
        // completed.
        workoutProgressStorage.setFullProgressSyncCompletedUserId(
            userIdProvider.getUserId()
        )
    }

    override suspend fun clearFullProgressSyncCompleted() {
        workoutProgressStorage.clearFullProgressSyncCompletedUserId()
    }

    override suspend fun loadCourseUserProgress(): Result<List<ServerCourseUserProgressApi>?> {
        var courseUserProgress: Result<List<ServerCourseUserProgressApi>?>
        try {
            // When offline, return early without calling the API.
            if (!isNetworkAvailable())
                return Result.Error(NetworkUnavailable.create())
            courseUserProgress = userProgressApiV1.getCourseUserProgress(
                userId = userIdProvider.getUserId()
            ).let { response ->
                if (response.isSuccessful) {
                    Result.Success(response.body())
                } else {
                    Result.Error(getResponseErrorMessage(response))
                }
            }
            courseUserProgress =
                if (courseUserProgress is Result.Success && courseUserProgress.data == null)
                    // A successful response with no body is reported as an error, so callers never
                    // get Success holding null here. Code 0 marks failures that have no HTTP
                    // status.
                    Result.Error(NetworkResponseException(0, "Something went wrong"))
                else
                    courseUserProgress

        } catch (exception: CancellationException) {
            // Rethrow cancellation so the coroutine actually stops; the Throwable catch below
            // would otherwise turn it into an ordinary error result.
            throw exception
        } catch (exception: SocketTimeoutException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Error"))
        } catch (exception: ConnectException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Connection Error"))
        } catch (exception: UnknownHostException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Unknown Host Error"))
        } catch (exception: SSLHandshakeException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network SSL Handshake Error"))
        } catch (exception: SocketException) {
            // Must stay after the ConnectException catch: ConnectException is a SocketException,
            // so moving this first would hide the more specific message.
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (exception: ProtocolException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (exception: StreamResetException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        } catch (exception: Throwable) {
            // Catch-all so no other failure escapes this method; it is the only branch that prints
            // the stack trace.
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Unknown Error"))
            exception.printStackTrace()
        }
        return courseUserProgress
    }

}
