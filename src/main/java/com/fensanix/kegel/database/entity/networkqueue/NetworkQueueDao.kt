/*
 * Declares suspend operations, callable only from coroutines, that store, look up, count, mark
 * active or suspended, reschedule and delete network queue task entities, each addressed by a
 * string id.
 */
package com.fensanix.kegel.database.entity.networkqueue

interface NetworkQueueDao {

    suspend fun upsert(item: NetworkQueueTaskEntity)

    suspend fun getById(id: String): NetworkQueueTaskEntity?

    suspend fun getActive(): List<NetworkQueueTaskEntity>

    suspend fun getAll(): List<NetworkQueueTaskEntity>

    suspend fun count(): Int

    suspend fun markAllActive()

    suspend fun markAsSuspended(id: String, attempt: Int)

    suspend fun updateRetryState(id: String, attempt: Int, nextRetryAtEpochMs: Long)

    suspend fun hasPendingWithTag(tag: String): Boolean

    suspend fun deleteById(id: String)

    suspend fun deleteAll()
}
