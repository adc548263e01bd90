/*
 * Holds a lazy WorkManager, so it is only resolved on the first getInstance call.
 */
package com.fensanix.kegel.framework.provider.worker

import androidx.work.WorkManager
import kotlin.Lazy

class DefaultWorkManagerProvider(private val workManagerLazy: Lazy<WorkManager>) : WorkManagerProvider {

    override fun getInstance(): WorkManager = workManagerLazy.value
}
