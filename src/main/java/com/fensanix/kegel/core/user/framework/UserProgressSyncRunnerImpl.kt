/*
 * Runs two server progress syncs, vibro training and course progress, each through its own
 * SingleFlightRunner bound to the shared appScope. Each sync has a fire-and-forget entry point
 * that launches a coroutine in appScope and drops any failure, and a suspending entry point that
 * waits and returns Ok or an Err with the mapped Failure. All four paths rethrow
 * CancellationException so cancellation still propagates, and map any other Throwable through
 * DefaultThrowableToFailureMapper.
 */
package com.fensanix.kegel.core.user.framework

import com.fensanix.kegel.common.result.DefaultThrowableToFailureMapper
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.common.result.ThrowableToFailureMapper
import com.fensanix.kegel.common.sync.SingleFlightRunner
import com.fensanix.kegel.core.user.domain.UserProgressSyncRunner
import com.fensanix.kegel.framework.managers.userprogress.ServerUserProgressManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [UserProgressSyncRunner] — оболочка над [ServerUserProgressManager] с раздельными
 * [SingleFlightRunner] для vibro (`syncUserProgress`) и course (`syncUserCourseProgress`).
 */
class UserProgressSyncRunnerImpl(
    serverUserProgressManager: ServerUserProgressManager,
    private val appScope: CoroutineScope,
) : UserProgressSyncRunner {
    /**
     * Separate runner instances keep the vibro and course syncs independent of each other, and
     * both run in appScope.
     */
    private val vibroRunner: SingleFlightRunner<Unit> =
        SingleFlightRunner(appScope, serverUserProgressManager::syncUserProgress)
    private val courseRunner: SingleFlightRunner<Unit> =
        SingleFlightRunner(appScope, serverUserProgressManager::syncUserCourseProgress)

    override fun syncVibroTrainingProgressAsync() {
        // Launching in appScope rather than in a caller's scope lets the sync outlive the caller,
        // and this function returns at once.
        appScope.launch {
            val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
            try {
                vibroRunner.run()
            } catch (e: CancellationException) {
                // Rethrown so that the catch-all below does not turn coroutine cancellation into a
                // Failure.
                throw e
            } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
                // Async fire-and-forget: ошибка переводится в Failure и отбрасывается,
                // чтобы не пропустить её наружу.
                Err(mapper.map(t))
            }
        }
    }

    override fun syncUserCourseProgressAsync() {
        appScope.launch {
            val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
            try {
                courseRunner.run()
            } catch (e: CancellationException) {
                throw e
            } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
                // Аналогично vibro: ошибка отбрасывается.
                Err(mapper.map(t))
            }
        }
    }

    /**
     * Suspends until the vibro runner's run finishes, and only a normal return yields Ok(Unit).
     */
    override suspend fun syncVibroTrainingProgressAwait(): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        return try {
            vibroRunner.run()
            Ok(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            // Any non-cancellation error becomes an Err here instead of escaping to the caller.
            Err(mapper.map(t))
        }
    }

    /**
     * Same contract as the vibro await, but it runs through courseRunner.
     */
    override suspend fun syncUserCourseProgressAwait(): Result<Unit, Failure> {
        val mapper: ThrowableToFailureMapper = DefaultThrowableToFailureMapper
        return try {
            courseRunner.run()
            Ok(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            Err(mapper.map(t))
        }
    }
}
