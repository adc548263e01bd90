/*
 * Keeps per-activity meditation progress in the local DAO and mirrors it to a backend. The setters
 * change or create a local entity through updateOrCreateActivityProgress. Opening or completing an
 * activity also uploads that whole entity, and completion enqueues a session record as well.
 * clearProgress wipes the local rows and then deletes the remote ones; if that delete fails, it
 * records a pending-reset flag in both an item store and persistent storage. sync first retries
 * any pending delete, and only after it succeeds does it merge local and remote progress, store
 * local changes and push remote ones, stopping at the first Failure.
 */
package com.fensanix.kegel.feature.meditations.meditation.data

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.core.meditations.domain.merger.MeditationProgressMergeResult
import com.fensanix.kegel.core.meditations.domain.merger.mergeMeditationProgress
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.meditations.common.data.MeditationsDao
import com.fensanix.kegel.feature.meditations.common.data.datasource.MeditationProgressNetworkDataSource
import com.fensanix.kegel.feature.meditations.common.data.mapper.mapMeditationActivityProgressEntityToDomain
import com.fensanix.kegel.feature.meditations.common.data.mapper.mapMeditationProgressEntityToRequest
import com.fensanix.kegel.feature.meditations.common.data.mapper.mapMeditationProgressResponseToDomain
import com.fensanix.kegel.feature.meditations.common.data.mapper.mapMeditationProgressToEntity
import com.fensanix.kegel.feature.meditations.common.data.mapper.mapMeditationProgressToRequest
import com.fensanix.kegel.feature.meditations.common.data.storage.MeditationProgressStorage
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity
import com.fensanix.kegel.feature.meditations.meditation.domain.repository.MeditationProgressRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import java.util.concurrent.CancellationException

/**
 * isNeedResetItemStore and progressStorage both hold the pending-reset flag; setNeedResetProgress
 * writes to both, and isNeedResetProgress reads through the item store.
 */
class MeditationProgressRepositoryImpl(
    private val meditationsDao: MeditationsDao,
    private val userIdProvider: UserIdProvider,
    private val networkDataSource: MeditationProgressNetworkDataSource,
    private val progressStorage: MeditationProgressStorage,
    private val isNeedResetItemStore: ItemStore<Boolean>,
    private val timeProvider: TimeProvider,
) : MeditationProgressRepository {

    /**
     * The request is built from the whole updated entity, so it carries the stored progress time
     * and completion state along with the new opened time.
     */
    override suspend fun setActivityOpenedTime(activityId: Int, openedTime: Long) {
        val updatedProgressEntity = updateOrCreateActivityProgress(activityId) {
            copy(openedTime = openedTime)
        }

        val dto = mapMeditationProgressEntityToRequest(updatedProgressEntity, userIdProvider.getUserId())
        networkDataSource.sendMeditationProgress(dto)
    }

    /**
     * This method makes no network call; the new value travels with the entity that a later open
     * or completion call uploads.
     */
    override suspend fun setActivityPlayingTime(activityId: Int, playingTime: Long) {
        updateOrCreateActivityProgress(activityId) {
            copy(progressTime = playingTime)
        }
    }

    /**
     * Completion sets progressTime to 0 and marks wasCompleted, so the activity restarts from the
     * beginning. The session is enqueued, stamped with timeProvider.nowWithOffset, before the
     * progress entity is uploaded.
     */
    override suspend fun updateActivityAsCompleted(activityId: Int) {
        val updatedProgressEntity = updateOrCreateActivityProgress(activityId) {
            copy(progressTime = 0L, wasCompleted = true)
        }
        networkDataSource.enqueueMeditationSessionProgress(
            userId = userIdProvider.getUserId(),
            activityId = activityId,
            createdAt = timeProvider.nowWithOffset
        )
        val dto = mapMeditationProgressEntityToRequest(updatedProgressEntity, userIdProvider.getUserId())
        networkDataSource.sendMeditationProgress(dto)
    }

    /**
     * Local rows are deleted whatever the network outcome. A failed remote DELETE sets the flag so
     * the next sync retries it, and that error is still returned to the caller.
     */
    override suspend fun clearProgress(): Result<Unit, Failure> {
        meditationsDao.deleteAllActivityProgresses()

        val result = networkDataSource.deleteMeditationProgress(userIdProvider.getUserId())

        if (result.isErr) {
            setNeedResetProgress(true)
        }

        return result
    }

    /**
     * andThen short-circuits: while the pending delete keeps failing, sync returns that Failure
     * and skips the merge, so remote progress is not merged back into the cleared local store.
     */
    override suspend fun sync(): Result<Unit, Failure> {
        return retryPendingResetIfNeeded().andThen {
            syncProgress()
        }
    }

    /**
     * If a previous [clearProgress] failed to reach the backend, retry the
     * DELETE before attempting any other network operations.
     *
     * Returns the result of the retried DELETE; the pending flag is cleared
     * only when it succeeds.
     */
    private suspend fun retryPendingResetIfNeeded(): Result<Unit, Failure> {
        // With no pending reset, this returns Ok without any network call.
        if (!isNeedResetProgress()) return Ok(Unit)

        val deleteResult = networkDataSource.deleteMeditationProgress(userIdProvider.getUserId())
        if (deleteResult.isOk) {
            setNeedResetProgress(false)
        }
        return deleteResult
    }

    /**
     * Merges the local progress with the remote snapshot, stores the entries
     * that must change locally and uploads the ones the backend is missing.
     */
    private suspend fun syncProgress(): Result<Unit, Failure> {
        // The user id is read once, so the fetch and the push use the same id.
        val userId = userIdProvider.getUserId()
        // The steps run in order: load local, fetch remote, merge, write local, push. Each step
        // runs only when the previous one returned Ok. DAO exceptions are caught here, while the
        // network calls already return a Result.
        return runCatchingNonCancellationSuspend {
            meditationsDao.getAllActivityProgresses()
        }
            .map { localEntities -> localEntities.map { mapMeditationActivityProgressEntityToDomain(it) } }
            .andThen { local ->
                networkDataSource.getMeditationProgress(userId).map { remote ->
                    mergeMeditationProgress(
                        local,
                        remote.map { mapMeditationProgressResponseToDomain(it) }
                    )
                }
            }
            .andThen { merge -> writeLocal(merge) }
            .andThen { merge -> pushRemote(merge, userId) }
    }

    /**
     * On success the same merge result is passed on so that pushRemote can use its toPushRemote
     * list. An empty toWriteLocally list skips the DAO entirely.
     */
    private suspend fun writeLocal(merge: MeditationProgressMergeResult): Result<MeditationProgressMergeResult, Failure> {
        if (merge.toWriteLocally.isEmpty()) return Ok(merge)
        return runCatchingNonCancellationSuspend {
            val entities = mapMeditationProgressToEntity(merge.toWriteLocally)
            // An already stored entry keeps its local progress time
            meditationsDao.upsertActivityProgressList(entities) { progressEntity, localEntity ->
                progressEntity.copy(progressTime = localEntity?.progressTime ?: progressEntity.progressTime)
            }
        }.map { merge }
    }

    private suspend fun pushRemote(
        merge: MeditationProgressMergeResult,
        userId: String,
    ): Result<Unit, Failure> {
        // With nothing to push, no batch request is sent.
        if (merge.toPushRemote.isEmpty()) return Ok(Unit)
        val requests = mapMeditationProgressToRequest(merge.toPushRemote, userId)
        return networkDataSource.batchUpdateMeditationProgress(requests)
    }

    // region Private helper functions

    // Runs the block, rethrows cancellation and maps any other throwable to a Failure
    private inline fun <V> runCatchingNonCancellationSuspend(block: () -> V): Result<V, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        val result: Result<V, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is rethrown so that coroutine cancellation stops the caller instead of
        // becoming a Failure. Every other throwable goes through DefaultThrowableToFailureMapper.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result.mapError { mapper.map(it) }
    }

    private suspend fun updateOrCreateActivityProgress(
        activityId: Int,
        block: MeditationActivityProgressEntity.() -> MeditationActivityProgressEntity,
    ): MeditationActivityProgressEntity {
        // defaultValue builds the zeroed entity from createDefaultActivityProgress. The entity the
        // DAO returns is what setActivityOpenedTime and updateActivityAsCompleted map into a
        // request.
        return meditationsDao.updateOrCreateActivityProgress(
            activityId = activityId,
            defaultValue = { createDefaultActivityProgress(activityId) },
            updateBlock = block,
        )
    }

    private fun createDefaultActivityProgress(activityId: Int) = MeditationActivityProgressEntity(
        activityId = activityId,
        progressTime = 0,
        openedTime = 0,
        wasCompleted = false,
    )

    private suspend fun isNeedResetProgress(): Boolean {
        // progressStorage.isNeedResetProgress is the loader passed to getOrLoad.
        return isNeedResetItemStore.getOrLoad { progressStorage.isNeedResetProgress() }
    }

    private suspend fun setNeedResetProgress(value: Boolean) {
        // The item store and the persistent storage are updated together, so both reads of the
        // flag agree.
        isNeedResetItemStore.upsert(value)
        progressStorage.setNeedResetProgress(value)
    }

    // endregion

}
