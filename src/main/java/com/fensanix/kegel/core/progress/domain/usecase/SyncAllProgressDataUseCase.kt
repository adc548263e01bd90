/*
 * Runs five progress syncs concurrently (vibro training, user course, meditation, fitness and
 * stretching), waits for every one of them to finish, then returns either the first failure or
 * success.
 */
package com.fensanix.kegel.core.progress.domain.usecase

import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.core.fitness.domain.usecase.SyncFitnessProgressUseCase
import com.fensanix.kegel.core.meditations.domain.usecase.SyncMeditationProgressUseCase
import com.fensanix.kegel.core.stretching.domain.usecase.SyncStretchingProgressUseCase
import com.fensanix.kegel.core.user.domain.SyncUserProgressUseCase
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SyncAllProgressDataUseCase(
    private val syncUserProgressUseCase: SyncUserProgressUseCase,
    private val syncMeditationProgressUseCase: SyncMeditationProgressUseCase,
    private val syncFitnessProgressUseCase: SyncFitnessProgressUseCase,
    private val syncStretchingProgressUseCase: SyncStretchingProgressUseCase
) {
    /**
     * coroutineScope keeps invoke suspended until every child has finished; an exception thrown
     * inside any async block cancels the others and propagates from here instead of becoming an
     * Err.
     */
    suspend operator fun invoke(): Result<Unit, Failure> = coroutineScope {
        val vibroProgressSyncDeferred = async {
            syncUserProgressUseCase.syncVibroTrainingProgressAwait()
        }
        val sexologyProgressSyncDeferred = async {
            syncUserProgressUseCase.syncUserCourseProgressAwait()
        }
        val meditationsProgressSyncDeferred = async {
            syncMeditationProgressUseCase.syncMeditationProgressAwait()
        }
        val fitnessProgressSyncDeferred = async {
            syncFitnessProgressUseCase.syncFitnessProgressAwait()
        }
        val stretchingProgressSyncDeferred = async {
            syncStretchingProgressUseCase.syncStretchingProgressAwait()
        }

        // awaitAll returns results in argument order, not completion order, so each entry lines up
        // with the deferred listed here.
        val results = awaitAll(
            vibroProgressSyncDeferred,
            sexologyProgressSyncDeferred,
            meditationsProgressSyncDeferred,
            fitnessProgressSyncDeferred,
            stretchingProgressSyncDeferred
        )

        // Errors are chosen by list position: if the course and fitness syncs both fail, the
        // course Failure is returned whichever finished first; with no Err, the result is
        // Ok(Unit).
        results.firstOrNull { it.isErr } ?: Ok(Unit)
    }
}
