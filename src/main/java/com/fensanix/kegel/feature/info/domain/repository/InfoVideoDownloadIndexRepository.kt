/*
 * Tracks which video positions count as downloaded, read synchronously and changed by suspending
 * calls.
 */
package com.fensanix.kegel.feature.info.domain.repository

interface InfoVideoDownloadIndexRepository {

    fun getDownloadedIndexes(): Set<Int>

    suspend fun addDownloadIndex(value: Int)

    suspend fun removeDownloadIndex(value: Int)
}
