/*
 * Hands out a WorkManager so callers can obtain it on demand.
 */
package com.fensanix.kegel.framework.provider.worker

import androidx.work.WorkManager

interface WorkManagerProvider {

    fun getInstance(): WorkManager
}
