/*
 * Runs the downloaded-media deletion use case as a coroutine WorkManager job.
 */
package com.fensanix.kegel.framework.managers.assets.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fensanix.kegel.domain.usecase.assets.DeleteDownloadedMediaUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteDownloadedWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    /**
     * Koin resolves this lazily on first use, because the constructor takes only the context and
     * parameters.
     */
    private val deleteDownloadedMediaUseCase: DeleteDownloadedMediaUseCase by inject()

    override suspend fun doWork(): Result {
        deleteDownloadedMediaUseCase()
        // Reports success once the use case returns; any exception it throws propagates out of
        // doWork.
        return Result.success()
    }
}
