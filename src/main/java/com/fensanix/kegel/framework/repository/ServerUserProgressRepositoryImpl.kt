/*
 * Handles the current user's progress on the server: it loads workout and course progress, uploads
 * single records, batches and course progress, and deletes either kind of server progress. A reset
 * flag kept in Storage marks that the server copy must be wiped. Each upload checks that flag
 * first, sends both deletes, clears the flag once they succeed and only then posts. Every network
 * method except loadUserProgress checks connectivity first and turns a failed HTTP status into an
 * error built from the response. It also treats a successful but empty body as an error and maps
 * known transport exceptions to NetworkResponseException with code 0, while cancellation is
 * rethrown. Whether the full progress sync is done is stored in WorkoutProgressStorage as the id
 * of the user who finished it.
 */
package com.fensanix.kegel.framework.repository

import com.fensanix.kegel.api.model.ServerCourseUserProgressApi
import com.fensanix.kegel.api.model.ServerCourseUserProgressApiRequest
import com.fensanix.kegel.api.model.ServerUserProgressRequest
import com.fensanix.kegel.api.model.workoutprogress.UserWorkoutProgressResponse
import com.fensanix.kegel.api.service.UserProgressApiV1
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.NetworkResponseException
import com.fensanix.kegel.framework.util.NetworkUnavailable
import com.fensanix.kegel.framework.util.Result
import com.fensanix.kegel.framework.util.getResponseErrorMessage
import com.fensanix.kegel.framework.util.isNetworkAvailable
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSource
import com.fensanix.kegel.screens.workout.common.storage.WorkoutProgressStorage
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException
import retrofit2.Response

/**
 * The user id is fetched from userIdProvider on every call rather than held here, so each request
 * targets whichever user is current when it runs.
 */
class ServerUserProgressRepositoryImpl(
    private val userProgressApiV1: UserProgressApiV1,
    private val vibroWorkoutProgressNetworkDataSource: VibroWorkoutProgressNetworkDataSource,
    private val userIdProvider: UserIdProvider,
    private val storage: Storage,
    private val workoutProgressStorage: WorkoutProgressStorage,
) : ServerUserProgressRepository {

    /**
     * The flag lives in Storage rather than in this object, so every upload method here reads and
     * clears the same value.
     */
    override fun isNeedResetProgressOnServer(): Boolean {
        return storage.isNeedResetProgress
    }

    /**
     * Within this class the flag is only ever set to false, and only after the required server
     * deletes have succeeded.
     */
    override fun setIsNeedResetProgressOnServer(value: Boolean) {
        storage.isNeedResetProgress = value
    }

    /**
     * Unlike the other methods, this one does no connectivity check or exception mapping here;
     * errors come back as the data source's Failure type.
     */
    override suspend fun loadUserProgress(
        includeFullHistory: Boolean
    ): com.github.michaelbull.result.Result<UserWorkoutProgressResponse, Failure> {
        val userId = userIdProvider.getUserId()
        return vibroWorkoutProgressNetworkDataSource.getVibroWorkoutProgress(
            userId = userId,
            includeFullHistory = includeFullHistory,
        )
    }


    // Uploads user progress; when a reset is pending, the server progress is deleted first
    // and the upload only happens if the deletion succeeded.
    override suspend fun uploadUserProgress(request: ServerUserProgressRequest): Result<Unit> =
        try {
            // When offline, no request is sent and the reset flag is left untouched, so a pending
            // reset is still done on a later call.
            if (isNetworkAvailable()) {
                // Without a pending reset this is a single POST; with one, it is up to two DELETEs
                // followed by the POST.
                val response = if (!isNeedResetProgressOnServer()) {
                    userProgressApiV1.postUserProgress(request)
                } else {
                    // Course progress is deleted only if the workout-progress delete succeeded;
                    // otherwise the first failed response is carried forward, and the order is
                    // workout progress then course progress.
                    val response = userProgressApiV1.deleteUserProgress(userIdProvider.getUserId())
                        .let { if (it.isSuccessful) userProgressApiV1.deleteUserCourseProgress(userIdProvider.getUserId()) else it }
                    // Both deletes must succeed to reach this branch. For example, if the course
                    // delete returns 404, that response is returned, the flag stays true and the
                    // next upload repeats both deletes.
                    if (response.isSuccessful) {
                        // The flag is cleared before the POST, so if the POST then fails, a retry
                        // posts directly without deleting again.
                        setIsNeedResetProgressOnServer(false)
                        // The request is posted only after the server copy has been wiped, so the
                        // upload replaces rather than merges with old data.
                        userProgressApiV1.postUserProgress(request)
                    } else {
                        // The failed delete response becomes the method's result, so the caller
                        // sees the delete error and not an upload error.
                        response
                    }
                }

                // Success is decided by the HTTP status alone; the body is wrapped as-is and may
                // still be null here.
                response.run {
                    if (isSuccessful) {
                        Result.Success(body())
                    } else {
                        // The error is built from the failed response, so the server's error
                        // message reaches the caller.
                        Result.Error(getResponseErrorMessage())
                    }
                }.run {
                    // A 2xx response with no body is turned into an error, so Success is returned
                    // only when the server sent a body.
                    if (this is Result.Success && data == null) {
                        Result.Error(
                            NetworkResponseException(
                                0,
                                "Something went wrong",
                            )
                        )
                    } else {
                        // After the null check, a Success here holds a non-null body and an Error
                        // carries no data, so the cast only narrows the nullable type.
                        @Suppress("UNCHECKED_CAST") (this as Result<Unit>)
                    }
                }
            } else {
                // NetworkUnavailable is kept apart from the code-0 errors below, so callers can
                // tell "offline" from "request failed".
                Result.Error(NetworkUnavailable.create())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than mapped, so a cancelled coroutine stops instead
            // of receiving an error result; it must stay before the catch-all Throwable branch.
            throw e
        } catch (e: SocketTimeoutException) {
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Error",
                )
            )
        } catch (e: ConnectException) {
            // ConnectException is a subclass of SocketException, so this branch must stay above
            // the SocketException one or connection failures would get the generic socket message.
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
            // Catches socket failures not matched above, since ConnectException was already
            // handled.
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
            // Only unexpected throwables are printed; the known network failures above are mapped
            // silently.
            e.printStackTrace()
            Result.Error(
                NetworkResponseException(
                    0,
                    "Network Unknown Error",
                )
            )
        }


    /**
     * This method follows the same reset, delete and post sequence as uploadUserProgress, but the
     * whole list is sent in one POST, so the batch succeeds or fails as a unit.
     */
    override suspend fun uploadUserProgressBatch(
        requests: List<ServerUserProgressRequest>,
    ): Result<Unit> {
        return try {
            // The early return skips the request entirely, so an empty or non-empty list alike is
            // never sent while offline.
            if (!isNetworkAvailable()) {
                return Result.Error(NetworkUnavailable.create())
            }

            // When a reset is pending, the server progress is deleted first; the batch is
            // only posted after a successful delete.
            val response = if (!isNeedResetProgressOnServer()) {
                userProgressApiV1.postUserProgressBatch(requests)
            } else {
                // The deletes run in the same order as in uploadUserProgress: workout progress
                // first, then course progress only if the first succeeded.
                val deleteResponse = userProgressApiV1.deleteUserProgress(userIdProvider.getUserId())
                    .let { if (it.isSuccessful) userProgressApiV1.deleteUserCourseProgress(userIdProvider.getUserId()) else it }
                if (deleteResponse.isSuccessful) {
                    // The flag is cleared before the batch is posted; a failed POST after this
                    // point does not bring the reset back.
                    setIsNeedResetProgressOnServer(false)
                    userProgressApiV1.postUserProgressBatch(requests)
                } else {
                    deleteResponse
                }
            }

            // The result is a var so that an empty successful body can be swapped for an error
            // below without another branch.
            var result =
                if (response.isSuccessful) {
                    Result.Success(response.body())
                } else {
                    Result.Error(response.getResponseErrorMessage())
                }

            // Same rule as the single upload: a 2xx with a null body counts as a failure.
            if (result is Result.Success && result.data == null) {
                result =
                    Result.Error(
                        NetworkResponseException(
                            code = 0,
                            message = "Something went wrong",
                        )
                    )
            }

            // The cast only drops nullability, because every Success that reaches this line has a
            // non-null body.
            @Suppress("UNCHECKED_CAST") (result as Result<Unit>)
        } catch (e: CancellationException) {
            // Rethrowing keeps structured cancellation working; swallowing this would let a
            // cancelled caller go on as if the upload had failed.
            throw e
        } catch (e: SocketTimeoutException) {
            // code 0 marks failures that never produced an HTTP status.
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network Error",
                )
            )
        } catch (e: ConnectException) {
            // This branch has to be placed before SocketException, which is ConnectException's
            // superclass.
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network Connection Error",
                )
            )
        } catch (e: UnknownHostException) {
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network Unknown Host Error",
                )
            )
        } catch (e: SSLHandshakeException) {
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network SSL Handshake Error",
                )
            )
        } catch (e: SocketException) {
            // This branch receives the socket errors that are not connection failures.
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network Socket Error",
                )
            )
        } catch (e: ProtocolException) {
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network Protocol Error",
                )
            )
        } catch (e: StreamResetException) {
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Stream Reset Error",
                )
            )
        } catch (e: Throwable) {
            // The catch-all prints the stack trace and still returns an error, so no exception
            // escapes this method except cancellation.
            e.printStackTrace()
            Result.Error(
                NetworkResponseException(
                    code = 0,
                    message = "Network Unknown Error",
                )
            )
        }
    }


    // The sync counts as completed only for the user who completed it
    override suspend fun isFullProgressSyncCompleted(): Boolean {
        // The stored id is compared with the current one. For example, if user A finished the sync
        // and user B is now signed in, this returns false, so B's sync is not skipped.
        return workoutProgressStorage.getFullProgressSyncCompletedUserId() ==
                userIdProvider.getUserId()
    }

    /**
     * This records the current user's id, so the completed state binds to the user who finished
     * the sync.
     */
    override suspend fun markFullProgressSyncCompleted() {
        workoutProgressStorage.setFullProgressSyncCompletedUserId(
            userIdProvider.getUserId()
        )
    }

    /**
     * Clearing the stored id makes the check above return false for every user until the next
     * mark.
     */
    override suspend fun clearFullProgressSyncCompleted() {
        workoutProgressStorage.clearFullProgressSyncCompletedUserId()
    }

    /**
     * This method reads course progress with the same connectivity check, status handling and
     * exception mapping as the uploads, but it never touches the reset flag.
     */
    override suspend fun loadCourseUserProgress(): Result<List<ServerCourseUserProgressApi>> {
        // The variable is typed with a nullable list so that Success(body()) can be assigned
        // before the null check; every path below either assigns it or leaves the method.
        var courseUserProgress: Result<List<ServerCourseUserProgressApi>?>
        try {
            // Offline returns at once, before courseUserProgress is assigned, so no request is
            // made.
            if (!isNetworkAvailable())
                return Result.Error(NetworkUnavailable.create())
            // The request uses the current user's id, fetched at call time.
            courseUserProgress = userProgressApiV1.getCourseUserProgress(
                userId = userIdProvider.getUserId()
            ).let { response ->
                if (response.isSuccessful) {
                    Result.Success(response.body())
                } else {
                    Result.Error(response.getResponseErrorMessage())
                }
            }
            // A 2xx with no body becomes an error, so callers get either a real list or an error,
            // never a null list.
            courseUserProgress =
                if (courseUserProgress is Result.Success && courseUserProgress.data == null)
                    Result.Error(NetworkResponseException(0, "Something went wrong"))
                else
                    courseUserProgress

        } catch (exception: CancellationException) {
            // The exception is rethrown so that coroutine cancellation still propagates and is not
            // turned into a result.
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
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Socket Error"))
        } catch (exception: ProtocolException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Protocol Error"))
        } catch (exception: StreamResetException) {
            courseUserProgress = Result.Error(NetworkResponseException(0, "Stream Reset Error"))
        } catch (exception: Throwable) {
            // Unlike the other methods, here the error is assigned before the stack trace is
            // printed; the returned value is the same.
            courseUserProgress = Result.Error(NetworkResponseException(0, "Network Unknown Error"))
            exception.printStackTrace()
        }
        // By this point the value is either an Error or a Success with a non-null list, so the
        // cast only removes the nullable element type.
        @Suppress("UNCHECKED_CAST")
        return courseUserProgress as Result<List<ServerCourseUserProgressApi>>
    }


    /**
     * This method uploads course progress and honours the same reset flag as the workout uploads,
     * so whichever upload runs first performs the wipe.
     */
    override suspend fun uploadCourseUserProgress(body: ServerCourseUserProgressApiRequest): Result<Unit> {
        try {
            if (!isNetworkAvailable()) {
                return Result.Error(NetworkUnavailable.create())
            }

            val response = if (!isNeedResetProgressOnServer()) {
                userProgressApiV1.postCourseUserProgress(body)
            } else {
                // Here the order is reversed: course progress is deleted first, then workout
                // progress only if that succeeded. Either way, both must succeed before the flag
                // is cleared.
                val firstResponse = userProgressApiV1.deleteUserCourseProgress(userIdProvider.getUserId())
                    .let { if (it.isSuccessful) userProgressApiV1.deleteUserProgress(userIdProvider.getUserId()) else it }
                // A failed delete is reported as the result; the upload is only sent after a successful reset
                if (firstResponse.isSuccessful) {
                    // Once cleared, the other upload methods will no longer delete, because they
                    // read the same flag.
                    setIsNeedResetProgressOnServer(false)
                    userProgressApiV1.postCourseUserProgress(body)
                } else firstResponse
            }

            // Success is decided by the HTTP status alone; a null body is still possible at this
            // point.
            val result = if (response.isSuccessful) {
                Result.Success(response.body())
            } else {
                Result.Error(response.getResponseErrorMessage())
            }

            // The when expression covers Success and Error, sending only an empty Success down the
            // error path.
            return when (result) {
                is Result.Success -> {
                    if (result.data == null) Result.Error(NetworkResponseException(0, message = "Something went wrong"))
                    else @Suppress("UNCHECKED_CAST") (result as Result<Unit>)
                }
                is Result.Error -> result
            }
        } catch (throwable: Throwable) {
            // The exceptions are matched in order by is checks, so ConnectException must stay
            // above SocketException here just as in the catch chains above.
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
                    // Only throwables outside the known network types are printed before the
                    // generic error is returned.
                    throwable.printStackTrace()
                    Result.Error(NetworkResponseException(0, message = "Network Unknown Error"))
                }
            }
        }
    }


    /**
     * A null userId falls back to the current user. This single delete neither reads nor clears
     * the reset flag.
     */
    override suspend fun deleteUserProgress(userId: String?): Result<Unit> {
        return try {
            if (!isNetworkAvailable()) return Result.Error(NetworkUnavailable.create())
            // Only workout progress is deleted; course progress needs deleteUserCourseProgress.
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
            // The exceptions are mapped by type in the same order as the other methods, and
            // cancellation is rethrown first.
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
     * This mirrors deleteUserProgress for course progress, with the same null-id fallback, and it
     * also leaves the reset flag alone.
     */
    override suspend fun deleteUserCourseProgress(userId: String?): Result<Unit> {
        return try {
            if (!isNetworkAvailable()) return Result.Error(NetworkUnavailable.create())
            // Passing an explicit id deletes that user's course progress instead of the current
            // user's.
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
     * When a reset is pending, this helper deletes only workout progress, clears the flag on
     * success and then runs onSuccess. If the delete fails, its response is returned and onSuccess
     * is skipped.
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
     * This is the same pattern for course progress alone: a single delete, the flag cleared only
     * on success, and onSuccess run only if nothing failed or no reset was pending.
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
     * The caller supplies the delete request, so any one delete can guard onSuccess. Because the
     * function is inline, the lambdas run in the caller's context, and the flag is cleared only
     * when that delete succeeds.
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
