/*
 * Reacts to the system's boot-completed broadcast by enqueueing a one-time BootCompletedWorker
 * request, so the boot work runs through WorkManager rather than inside onReceive.
 */
package com.fensanix.kegel.framework.broadcasts.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.framework.managers.boot.BootCompletedWorker
import com.fensanix.kegel.framework.provider.worker.WorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootCompletedReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Both providers are resolved lazily from Koin on first access, which happens inside
     * onReceive.
     */
    private val workManagerProvider: WorkManagerProvider by inject()
    private val workRequestProvider: WorkRequestProvider by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions return early, so only a boot-completed broadcast schedules the worker.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) {
            return
        }
        val workRequest = workRequestProvider.provideOneTime(BootCompletedWorker::class)
        workManagerProvider.getInstance().enqueue(workRequest)
    }
}
