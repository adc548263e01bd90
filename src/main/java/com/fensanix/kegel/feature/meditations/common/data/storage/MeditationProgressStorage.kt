/*
 * Suspending read and write access to a persisted meditation-progress reset flag.
 */
package com.fensanix.kegel.feature.meditations.common.data.storage

interface MeditationProgressStorage {

    suspend fun isNeedResetProgress(): Boolean

    suspend fun setNeedResetProgress(value: Boolean)
}
