package com.fensanix.kegel.core.networkqueue.framework.workmanager

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * CoroutineWorker for [NetworkQueueWorkScheduler]. Drains persisted pending network
 * requests from the [NetworkRequestQueue]. No request-specific business logic.
 *
 * Always returns [Result.success] once the queue has been processed.
 */
class NetworkQueueWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved lazily from Koin, because WorkManager builds the worker from context and params
     * alone.
     */
    private val queue: NetworkRequestQueue by inject()

    override suspend fun doWork(): Result {
        // An exception thrown here escapes doWork, and CoroutineWorker then reports failure
        // instead of success.
        queue.processPendingBlocking()
        return Result.success()
    }
}
