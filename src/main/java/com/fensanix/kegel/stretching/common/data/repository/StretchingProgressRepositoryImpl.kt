/*
 * Keeps stretching progress in a local database and on a remote service, and reconciles the two.
 * saveProgress and clearProgress change the local rows first and then call the network. When a
 * remote clear fails, a pending-reset flag is set, and that flag is held both in an item store and
 * in persistent storage. sync first retries that pending remote delete. Only after it succeeds
 * does sync read local and remote progress, merge them, write the local half and push the remote
 * half, and the Result chain stops at the first Err.
 */
package com.fensanix.kegel.stretching.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.stretching.domain.merger.StretchingProgressMergeResult
import com.fensanix.kegel.core.stretching.domain.merger.mergeStretchingProgress
import com.fensanix.kegel.core.stretching.domain.model.StretchingProgress
import com.fensanix.kegel.core.stretching.domain.repository.StretchingProgressRepository
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.database.entity.stretching.StretchingProgressDao
import com.fensanix.kegel.database.entity.stretching.StretchingProgressEntity
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.stretching.common.data.api.response.StretchingProgressResponse
import com.fensanix.kegel.stretching.common.data.datasource.StretchingProgressNetworkDataSource
import com.fensanix.kegel.stretching.common.data.mapper.mapStretchingProgressResponseToDomain
import com.fensanix.kegel.stretching.common.data.mapper.mapStretchingProgressToDB
import com.fensanix.kegel.stretching.common.data.mapper.mapStretchingProgressToDomain
import com.fensanix.kegel.stretching.common.data.mapper.mapStretchingProgressToRequest
import com.fensanix.kegel.stretching.common.data.storage.StretchingProgressStorage
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import java.util.concurrent.CancellationException

internal class StretchingProgressRepositoryImpl(
    private val userIdProvider: UserIdProvider,
    private val networkDataSource: StretchingProgressNetworkDataSource,
    private val stretchingProgressDao: StretchingProgressDao,
    private val stretchingProgressStorage: StretchingProgressStorage,
    private val isNeedResetItemStore: ItemStore<Boolean>
) : StretchingProgressRepository {

    /**
     * The DAO write is not wrapped, so a database exception is thrown rather than returned as a
     * Failure. A network failure is returned while the local row stays written.
     */
    override suspend fun saveProgress(value: StretchingProgress): Result<Unit, Failure> {
        val entity = value.mapStretchingProgressToDB()
        stretchingProgressDao.insertOrUpdate(entity)

        val request = value.mapStretchingProgressToRequest(
            userId = userIdProvider.getUserId()
        )
        return networkDataSource.sendStretchingProgress(request)
    }

    /**
     * Local rows are deleted whether or not the remote delete succeeds. On failure the flag is
     * raised so the next sync retries the delete, and the Err is still returned to the caller.
     */
    override suspend fun clearProgress(): Result<Unit, Failure> {
        stretchingProgressDao.deleteAll()

        return networkDataSource.deleteStretchingProgress(userIdProvider.getUserId())
            .onFailure {
                setNeedResetProgress(true)
            }
    }

    /**
     * Because of flatMap, a failed retry returns its Err and syncProgress never runs, so remote
     * progress is not fetched or merged while a delete is still pending.
     */
    override suspend fun sync(): Result<Unit, Failure> {
        return retryPendingResetIfNeeded()
            .flatMap { syncProgress() }
    }

    private suspend fun retryPendingResetIfNeeded(): Result<Unit, Failure> {
        // With no pending reset this is a no-op success, and sync goes straight to syncProgress.
        if (!isNeedResetProgress()) return Ok(Unit)
        // The flag is cleared only on success. On failure it stays true, so every later sync tries
        // the delete again.
        return networkDataSource.deleteStretchingProgress(userIdProvider.getUserId())
            .onSuccess {
                setNeedResetProgress(false)
            }
    }

    private suspend fun syncProgress(): Result<Unit, Failure> {
        val userId = userIdProvider.getUserId()
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Wrapping the DAO read lets database exceptions join the Result chain, where the mapper
        // turns them into Failure.
        val localResult: Result<List<StretchingProgressEntity>, Throwable> = try {
            Ok(stretchingProgressDao.getAll())
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation must propagate instead of being turned into a failure
        return localResult
            .onFailure { if (it is CancellationException) throw it }
            .mapError(mapper::map)
            .map { it.mapStretchingProgressToDomain() }
            .flatMap { localProgress ->
                networkDataSource.getStretchingProgress(userId)
                    .map { response ->
                        response.map(StretchingProgressResponse::mapStretchingProgressResponseToDomain)
                    }
                    .map { remoteProgress -> mergeStretchingProgress(localProgress, remoteProgress) }
            }
            .flatMap { writeLocal(it) }
            .flatMap { pushRemote(it, userId) }
    }

    /**
     * toWriteLocally and toPushRemote are the two halves of the merge. This step handles the local
     * half and passes the whole merge on, so pushRemote can read toPushRemote.
     */
    private suspend fun writeLocal(merge: StretchingProgressMergeResult): Result<StretchingProgressMergeResult, Failure> =
        if (merge.toWriteLocally.isEmpty()) {
            // An empty list skips the DAO call entirely.
            Ok(merge)
        } else {
            val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
            val writeResult: Result<Unit, Throwable> = try {
                stretchingProgressDao.insertOrUpdate(
                    merge.toWriteLocally.mapStretchingProgressToDB()
                )
                Ok(Unit)
            } catch (e: Throwable) {
                Err(e)
            }
            // Cancellation must propagate instead of being turned into a failure
            writeResult
                .onFailure { if (it is CancellationException) throw it }
                .mapError(mapper::map)
                .map { merge }
        }

    private suspend fun pushRemote(
        merge: StretchingProgressMergeResult,
        userId: String
    ): Result<Unit, Failure> =
        if (merge.toPushRemote.isEmpty()) {
            Ok(Unit)
        } else {
            networkDataSource.batchUpdateStretchingProgress(
                merge.toPushRemote.mapStretchingProgressToRequest(userId)
            )
        }

    private suspend fun isNeedResetProgress(): Boolean {
        // Reads the flag through the item store, with the stored value from
        // stretchingProgressStorage given as the loader.
        return isNeedResetItemStore.getOrLoad {
            stretchingProgressStorage.isNeedResetProgress()
        }
    }

    private suspend fun setNeedResetProgress(value: Boolean) {
        // Writes both the item store and persistent storage, so the value read back by
        // isNeedResetProgress matches what was last set.
        isNeedResetItemStore.upsert(value)
        stretchingProgressStorage.setNeedResetProgress(value)
    }
}
