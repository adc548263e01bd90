/*
 * Declares suspend read and write access to one flag marking progress as needing a reset.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.storage

interface ProgressTrackerProgressStorage {
    suspend fun isNeedResetProgress(): Boolean

    suspend fun setNeedResetProgress(value: Boolean)
}
