/*
 * Turns each scheduling call into a one-time WorkManager request for a specific worker class and
 * enqueues it. The request provider builds the request and the WorkManager provider supplies the
 * instance that runs it. Both requests share one parameter set, which is the initial params with
 * only the out-of-quota policy changed. Plain enqueue applies no uniqueness, so calling a method
 * twice queues two separate jobs.
 */
package com.fensanix.kegel.framework.managers.locale

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkRequest
import com.fensanix.kegel.framework.managers.locale.worker.DeleteDownloadedWorker
import com.fensanix.kegel.framework.managers.locale.worker.FetchMeditationsDataWorker
import com.fensanix.kegel.framework.provider.worker.WorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkRequestParams
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider
import kotlin.reflect.KClass

class LocaleChangedSchedulerImpl(
    private val workManagerProvider: WorkManagerProvider,
    private val workRequestProvider: WorkRequestProvider,
) : LocaleChangedScheduler {
    /**
     * If an expedited request finds the expedited quota used up, it runs as ordinary work instead
     * of being rejected.
     */
    private val workRequestParams = WorkRequestParams.initial.copy(
        expeditedPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
    )

    private fun <T : ListenableWorker> getWorkRequest(
        kClass: KClass<T>
    ): OneTimeWorkRequest = workRequestProvider.provideOneTime(
        kClass,
        workRequestParams
    )

    override fun scheduleFetchMeditations() {
        val workRequest = getWorkRequest(FetchMeditationsDataWorker::class)
        enqueueWork(workRequest)
    }

    override fun scheduleDeleteData() {
        val workRequest = getWorkRequest(DeleteDownloadedWorker::class)
        enqueueWork(workRequest)
    }

    private fun enqueueWork(workRequest: WorkRequest) {
        workManagerProvider.getInstance().enqueue(workRequest)
    }
}
