package com.fensanix.kegel.common.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [task] at most once at a time; concurrent callers share the result of the in-flight run.
 */
class SingleFlightRunner<T>(
    private val appScope: CoroutineScope,
    private val task: suspend () -> T
) {
    private val mutex = Mutex()
    private var currentRun: Deferred<T>? = null

    suspend fun run(): T {
        val deferred = mutex.withLock {
            // Cleanup after completion is launched asynchronously, so a finished run may still be
            // stored; dropping it here makes callers start a fresh run.
            if (currentRun?.isCompleted == true) {
                currentRun = null
            }

            currentRun ?: appScope.async {
                task()
            }.also { newDeferred ->
                currentRun = newDeferred

                // Forget the finished run unless a newer one has already replaced it
                newDeferred.invokeOnCompletion {
                    // Completion handlers cannot suspend, so taking the lock happens in a new
                    // coroutine.
                    appScope.launch {
                        mutex.withLock {
                            if (currentRun === newDeferred) {
                                currentRun = null
                            }
                        }
                    }
                }
            }
        }

        // Awaited outside the lock, so waiting never blocks other callers; a failure in task is
        // rethrown to every caller sharing this run.
        return deferred.await()
    }

    fun launchIfNotRunning() {
        appScope.launch {
            run()
        }
    }
}
