/*
 * Builds work tags as a fixed prefix plus a name.
 */
package com.fensanix.kegel.framework.provider.worker

import com.fensanix.kegel.framework.managers.notify.trial.worker.TrialReminderMidnightWorker

private const val TAG_PREFIX = "WORK_MANAGER_TAG_"

sealed class WorkManagerTag(name: String) {

    val value = TAG_PREFIX + name

    /**
     * The name is the worker's simple class name.
     */
    data object TrialReminderMidnight : WorkManagerTag(TrialReminderMidnightWorker::class.simpleName ?: "")
}
