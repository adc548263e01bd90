/*
 * Keeps fitness progress in a local database and on a server. Saves and clears write to the
 * database first, then call the server. sync first retries a server delete that failed before; a
 * reset flag tracks this, held in an item store and in persistent storage. Only after that does it
 * load local and remote lists, merge them, write the merge's local part and push its remote part.
 * Each step stops at the first Err, and coroutine cancellation is rethrown rather than mapped to a
 * Failure.
 */
package com.fensanix.kegel.feature.fitness.common.data.repository

import com.fensanix.kegel.common.itemstore.ItemStore
import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.core.fitness.domain.merger.FitnessProgressMergeResult
import com.fensanix.kegel.core.fitness.domain.merger.mergeFitnessProgress
import com.fensanix.kegel.core.fitness.domain.model.FitnessProgress
import com.fensanix.kegel.core.fitness.domain.repository.FitnessProgressRepository
import com.fensanix.kegel.core.userid.domain.UserIdProvider
import com.fensanix.kegel.database.entity.fitness.FitnessProgressDao
import com.fensanix.kegel.database.entity.fitness.FitnessProgressEntity
import com.fensanix.kegel.extensions.getOrLoad
import com.fensanix.kegel.extensions.upsert
import com.fensanix.kegel.feature.fitness.common.data.datasource.FitnessProgressNetworkDataSource
import com.fensanix.kegel.feature.fitness.common.data.mapper.mapFitnessProgressResponseToDomain
import com.fensanix.kegel.feature.fitness.common.data.mapper.mapFitnessProgressToDB
import com.fensanix.kegel.feature.fitness.common.data.mapper.mapFitnessProgressToDomain
import com.fensanix.kegel.feature.fitness.common.data.mapper.mapFitnessProgressToRequest
import com.fensanix.kegel.feature.fitness.common.data.storage.FitnessProgressStorage
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onSuccess
import java.util.concurrent.CancellationException

class FitnessProgressRepositoryImpl(
    private val userIdProvider: UserIdProvider,
    private val networkDataSource: FitnessProgressNetworkDataSource,
    private val fitnessProgressDao: FitnessProgressDao,
    private val fitnessProgressStorage: FitnessProgressStorage,
    private val isNeedResetItemStore: ItemStore<Boolean>,
) : FitnessProgressRepository {

    /**
     * The DAO write is not wrapped, so a database exception is thrown rather than returned as Err.
     * A network Err still leaves the row saved locally.
     */
    override suspend fun saveProgress(value: FitnessProgress): Result<Unit, Failure> {
        fitnessProgressDao.insertOrUpdate(mapFitnessProgressToDB(value))
        return networkDataSource.sendFitnessProgress(
            mapFitnessProgressToRequest(
                value,
                userId = userIdProvider.getUserId()
            )
        )
    }

    /**
     * Local rows go first. If the server delete fails, the reset flag is set so that the next sync
     * deletes on the server before any merge runs.
     */
    override suspend fun clearProgress(): Result<Unit, Failure> {
        fitnessProgressDao.deleteAll()

        return networkDataSource
            .deleteFitnessProgress(userId = userIdProvider.getUserId())
            .onErr { setNeedResetProgress(true) }
    }

    override suspend fun sync(): Result<Unit, Failure> {
        // andThen skips syncProgress when the pending delete fails and returns that Err. The flag
        // then stays true for the next attempt.
        return retryPendingResetIfNeeded().andThen {
            syncProgress()
        }
    }

    private suspend fun retryPendingResetIfNeeded(): Result<Unit, Failure> {
        // No network call is made when no reset is pending.
        if (!isNeedResetProgress()) return Ok(Unit)

        // The flag is cleared only when the server delete succeeds, so failed retries keep
        // repeating on later syncs.
        return networkDataSource
            .deleteFitnessProgress(userId = userIdProvider.getUserId())
            .onSuccess { setNeedResetProgress(false) }
    }

    private suspend fun syncProgress(): Result<Unit, Failure> {
        val userId = userIdProvider.getUserId()

        // 1. Резолвим локальное состояние. При ошибке БД — выходим сразу,
        //    не делая сетевых запросов на заведомо битых входных данных.
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Database exceptions are caught as values so they can be mapped to a Failure like network
        // errors. Coroutine cancellation on the JVM uses
        // java.util.concurrent.CancellationException, which this catch also captures; that is why
        // it is rethrown below.
        val localResult: Result<List<FitnessProgressEntity>, Throwable> = try {
            Ok(fitnessProgressDao.getAll())
        } catch (e: Throwable) {
            Err(e)
        }
        // getOrElse with return exits syncProgress early, so a database Err means the server is
        // never queried.
        val local = localResult
            // Отмену корутины не превращаем в ошибку.
            .onErr { if (it is CancellationException) throw it }
            .mapError { mapper.map(it) }
            .map { mapFitnessProgressToDomain(it) }
            .getOrElse { return Err(it) }

        // 2. Получаем remote состояние с сервера.
        val remote = networkDataSource
            .getFitnessProgress(userId = userId)
            .map { it.map { item -> mapFitnessProgressResponseToDomain(item) } }
            .getOrElse { return Err(it) }

        // 3. Мерджим.
        val merged = mergeFitnessProgress(local, remote)

        // 4. Записываем в БД то, что нужно сохранить локально.
        //    Запись идёт до отправки, поэтому при ошибке сети ниже записанное не потеряется.
        val written = writeLocal(merged)
            .getOrElse { return Err(it) }

        // 5. Досылаем в remote то, что нужно отправить на сервер.
        return pushRemote(written, userId)
    }

    private suspend fun writeLocal(
        merged: FitnessProgressMergeResult,
    ): Result<FitnessProgressMergeResult, Failure> {
        // An empty local part skips the DAO and passes the merge result straight to pushRemote.
        if (merged.toWriteLocally.isEmpty()) return Ok(merged)

        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        // Same capture-then-rethrow pattern as the read in syncProgress, so a write failure
        // becomes a mapped Failure and cancellation still propagates.
        val writeResult: Result<Unit, Throwable> = try {
            fitnessProgressDao.insertOrUpdate(mapFitnessProgressToDB(merged.toWriteLocally))
            Ok(Unit)
        } catch (e: Throwable) {
            Err(e)
        }
        // On success this yields the same merge result, so the caller can push its remote part
        // only after the local write has stored it.
        return writeResult
            // Отмену корутины не превращаем в ошибку.
            .onErr { if (it is CancellationException) throw it }
            .mapError { mapper.map(it) }
            .map { merged }
    }

    private suspend fun pushRemote(
        written: FitnessProgressMergeResult,
        userId: String,
    ): Result<Unit, Failure> {
        // Nothing to push gives Ok without a network request.
        if (written.toPushRemote.isEmpty()) return Ok(Unit)

        return networkDataSource.batchUpdateFitnessProgress(
            requests = mapFitnessProgressToRequest(written.toPushRemote, userId)
        )
    }

    private suspend fun isNeedResetProgress(): Boolean {
        // The value read from storage is passed to getOrLoad as the loader for the item store.
        return isNeedResetItemStore.getOrLoad {
            fitnessProgressStorage.isNeedResetProgress()
        }
    }

    private suspend fun setNeedResetProgress(value: Boolean) {
        // The item store and storage are both updated, so later reads through either source see
        // the same flag.
        isNeedResetItemStore.upsert(value)
        fitnessProgressStorage.setNeedResetProgress(value)
    }
}
