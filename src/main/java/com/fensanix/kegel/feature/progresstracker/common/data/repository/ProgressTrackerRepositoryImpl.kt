/*
 * Keeps squeeze-muscle progress in a local database and mirrors it to a server. All reads come
 * from the DAO, while the save, clear and sync methods also call the network data source. When a
 * server delete fails, a pending-reset flag is kept both in an item store and in storage. sync
 * first retries that pending delete, then merges local rows with server rows, writes the merge's
 * local entries and pushes its remote entries. Each step short-circuits on the first Err, so a
 * failed local write means nothing is pushed.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.progresstracker.domain.merger.ProgressTrackerProgressMergeResult
import com.fensanix.kegel.core.progresstracker.domain.merger.mergeProgressTrackerProgress
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.progresstracker.common.data.datasource.ProgressTrackerNetworkDataSource
import com.fensanix.kegel.feature.progresstracker.common.data.mapper.mapProgressTrackerProgressToRequest
import com.fensanix.kegel.feature.progresstracker.common.data.mapper.mapProgressTrackerResponseToDomain
import com.fensanix.kegel.feature.progresstracker.common.data.mapper.mapSqueezeProgressToDB
import com.fensanix.kegel.feature.progresstracker.common.data.mapper.mapSqueezeProgressToDomain
import com.fensanix.kegel.feature.progresstracker.common.data.storage.ProgressTrackerProgressStorage
import com.fensanix.kegel.feature.progresstracker.common.database.dao.ProgressTrackerDao
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onOk
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * The isNeedResetItemStore parameter holds the pending-reset flag, paired with
 * progressTrackerStorage so the flag is also kept in storage.
 */
class ProgressTrackerRepositoryImpl(
    private val progressTrackerDao: ProgressTrackerDao,
    private val userIdProvider: UserIdProvider,
    private val networkDataSource: ProgressTrackerNetworkDataSource,
    private val progressTrackerStorage: ProgressTrackerProgressStorage,
    private val isNeedResetItemStore: ItemStore<Boolean>,
) : ProgressTrackerRepository {

    override fun getHasAnyProgressFlow(): Flow<Boolean> {
        return progressTrackerDao.getHasAnyProgressFlow()
    }

    override suspend fun getProgressForPeriod(
        startDate: LocalDate,
        endDate: LocalDate
    ): List<SqueezeMuscleProgress> {
        return progressTrackerDao.getProgressForPeriod(startDate, endDate).mapSqueezeProgressToDomain()
    }

    /**
     * Writes to the DAO first, outside any catch, so a DAO exception propagates instead of
     * becoming a Failure. An Err result therefore means the entry is stored locally but the server
     * send failed.
     */
    override suspend fun saveProgress(progress: SqueezeMuscleProgress): Result<Unit, Failure> {
        val progressLocalEntity = progress.mapSqueezeProgressToDB()
        progressTrackerDao.insertOrUpdate(progressLocalEntity)
        val request = progress.mapProgressTrackerProgressToRequest(userIdProvider.getUserId())
        return networkDataSource.sendProgressTracker(request)
    }

    override suspend fun getBestResult(): SqueezeMuscleProgress? {
        return progressTrackerDao.getBestResult()?.mapSqueezeProgressToDomain()
    }

    override suspend fun getLastMeasurement(): SqueezeMuscleProgress? {
        return progressTrackerDao.getLastMeasurement()?.mapSqueezeProgressToDomain()
    }

    /**
     * Only sends the list to the server in one batch request; nothing is written to the local
     * database here.
     */
    override suspend fun saveProgressList(value: List<SqueezeMuscleProgress>): Result<Unit, Failure> {
        val request = value.mapProgressTrackerProgressToRequest(userIdProvider.getUserId())
        return networkDataSource.batchUpdateProgressTracker(request)
    }

    override suspend fun clearProgress(): Result<Unit, Failure> {
        // The local delete is unconditional and happens before the server call, so local data is
        // gone even if the server delete fails.
        progressTrackerDao.deleteAllProgress()
        val result =
            networkDataSource.deleteProgressTracker(userId = userIdProvider.getUserId())
        // A failed server delete is remembered so the next sync retries it before merging. Without
        // this, sync would pull the old server rows back into the cleared database.
        if (result.isErr) {
            setNeedResetProgress(true)
        }
        return result
    }

    override suspend fun sync(): Result<Unit, Failure> {
        // syncProgress runs only when no reset is pending or the retried delete succeeded.
        // Otherwise the retry's Err is returned and the flag stays true.
        return retryPendingResetIfNeeded()
            .andThen { syncProgress() }
    }

    private suspend fun retryPendingResetIfNeeded(): Result<Unit, Failure> {
        if (!isNeedResetProgress()) {
            return Ok(Unit)
        }
        return networkDataSource.deleteProgressTracker(userId = userIdProvider.getUserId())
            .onOk { setNeedResetProgress(false) }
    }

    private suspend fun syncProgress(): Result<Unit, Failure> {
        // The user id is read once so that the fetch and the push use the same id.
        val userId = userIdProvider.getUserId()
        // Wrapping the DAO read turns its exceptions into a Failure, so sync returns Err instead
        // of throwing, while cancellation is still rethrown.
        return runCatchingSuspend { progressTrackerDao.getAll() }
            .map { it.mapSqueezeProgressToDomain() }
            .andThen { localProgress ->
                networkDataSource
                    .getProgressTracker(userId = userId)
                    .map { response -> response.map { it.mapProgressTrackerResponseToDomain() } }
                    .map { serverProgress ->
                        mergeProgressTrackerProgress(
                            cached = localProgress,
                            remote = serverProgress,
                        )
                    }
            }
            // DB - source of truth; first alignment with local. Receive what's missing from the server.
            .andThen { writeLocal(it) }
            // After a successful local write - server update
            .andThen { pushRemote(it, userId = userId) }
    }

    private suspend fun writeLocal(
        mergeResult: ProgressTrackerProgressMergeResult
    ): Result<ProgressTrackerProgressMergeResult, Failure> {
        // An empty list skips the DAO call but still returns the merge result, so pushRemote runs
        // anyway.
        if (mergeResult.toWriteLocally.isEmpty()) {
            return Ok(mergeResult)
        }
        return runCatchingSuspend {
            // Rows are mapped to DB entities and written in one insertOrUpdate call. On success
            // the unchanged merge result is passed on for the push.
            progressTrackerDao.insertOrUpdate(mergeResult.toWriteLocally.map { it.mapSqueezeProgressToDB() })
        }.map { mergeResult }
    }

    private suspend fun pushRemote(
        mergeResult: ProgressTrackerProgressMergeResult,
        userId: String
    ): Result<Unit, Failure> {
        // No request is sent when there is nothing to push, and the sync counts as successful.
        if (mergeResult.toPushRemote.isEmpty()) {
            return Ok(Unit)
        }
        return networkDataSource.batchUpdateProgressTracker(
            mergeResult.toPushRemote.mapProgressTrackerProgressToRequest(userId)
        )
    }

    private suspend fun isNeedResetProgress(): Boolean {
        // The item store is read through getOrLoad, with the storage value as the loader.
        return isNeedResetItemStore.getOrLoad { progressTrackerStorage.isNeedResetProgress() }
    }

    private suspend fun setNeedResetProgress(value: Boolean) {
        // The item store is updated before storage, so later reads in this process see the new
        // value even if the storage write throws.
        isNeedResetItemStore.upsert(value)
        progressTrackerStorage.setNeedResetProgress(value)
    }

    // Runs the block, rethrows cancellation and maps any other throwable to a Failure.
    private inline fun <V> runCatchingSuspend(
        mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper,
        block: () -> V
    ): Result<V, Failure> {
        // Catches Throwable, so Errors as well as Exceptions are captured here before the
        // cancellation check.
        val result: Result<V, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        // Rethrowing cancellation keeps coroutine cancellation working instead of reporting it as
        // an ordinary Failure.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result.mapError { mapper.map(it) }
    }
}
