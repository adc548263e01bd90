/*
 * Defines persistence for queued NetworkTasks: reading all, active or single tasks, inserting,
 * recording retry state, suspending and reactivating tasks, deleting, and checking pending tags
 * and the total count.
 */
package com.fensanix.kegel.core.networkqueue.data.repository

import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask

interface NetworkQueueRepository {
    suspend fun getAll(): List<NetworkTask>
    suspend fun getActive(): List<NetworkTask>
    suspend fun getById(id: String): NetworkTask?

    suspend fun insert(task: NetworkTask)
    suspend fun updateRetryState(id: String, attempt: Int, nextRetryAtEpochMs: Long)
    suspend fun suspend(id: String, attempt: Int)
    suspend fun markAllActive()

    suspend fun deleteById(id: String)
    suspend fun deleteAll()
    suspend fun hasPendingWithTag(tag: String): Boolean
    suspend fun count(): Int
}
