/*
 * Schedules a one-time WorkManager job that runs DeleteDownloadedWorker. It starts from the
 * default request parameters, has the request provider build the request, and enqueues it on the
 * provided WorkManager instance.
 */
package com.fensanix.kegel.framework.managers.assets

import androidx.work.OutOfQuotaPolicy
import com.fensanix.kegel.framework.managers.assets.worker.DeleteDownloadedWorker
import com.fensanix.kegel.framework.provider.worker.WorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkRequestParams
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider

class DeleteDownloadedDataSchedulerImpl(
    private val workManagerProvider: WorkManagerProvider,
    private val workRequestProvider: WorkRequestProvider
) : DeleteDownloadedDataScheduler {

    override fun scheduleDeleteData() {
        // If expedited quota runs out, the request runs as ordinary work instead of failing.
        val workRequest = WorkRequestParams.initial.copy(
            expeditedPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        ).let {
            workRequestProvider.provideOneTime(DeleteDownloadedWorker::class, it)
        }
        // Each call enqueues a separate request.
        workManagerProvider.getInstance().enqueue(workRequest)
    }
}
