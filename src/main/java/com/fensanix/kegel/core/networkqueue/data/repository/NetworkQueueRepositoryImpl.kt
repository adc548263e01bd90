/*
 * Implements the task repository by delegating every call to the DAO, with the mapper turning
 * entities into domain NetworkTasks on reads and a domain task into an entity on insert. The
 * update, delete and query methods pass their arguments straight through.
 */
package com.fensanix.kegel.core.networkqueue.data.repository

import com.fensanix.kegel.core.networkqueue.data.mapper.NetworkQueueTaskEntityMapper
import com.fensanix.kegel.core.networkqueue.data.model.NetworkTask
import com.fensanix.kegel.database.entity.networkqueue.NetworkQueueDao

internal class NetworkQueueRepositoryImpl(
    private val dao: NetworkQueueDao,
    private val mapper: NetworkQueueTaskEntityMapper,
) : NetworkQueueRepository {

    override suspend fun getAll(): List<NetworkTask> {
        return dao.getAll()
            .map(mapper::toDomain)
    }

    override suspend fun getActive(): List<NetworkTask> {
        return dao.getActive()
            .map(mapper::toDomain)
    }

    override suspend fun getById(id: String): NetworkTask? {
        // When the DAO finds no row the result is null and the mapper is not called.
        return dao.getById(id)
            ?.let(mapper::toDomain)
    }

    override suspend fun insert(task: NetworkTask) {
        // Calls the DAO's upsert with the mapped entity; this is the only write that goes through
        // the mapper.
        dao.upsert(mapper.toEntity(task))
    }

    override suspend fun updateRetryState(id: String, attempt: Int, nextRetryAtEpochMs: Long) {
        dao.updateRetryState(id, attempt, nextRetryAtEpochMs)
    }

    /**
     * Marks the task suspended and stores the given attempt count with it.
     */
    override suspend fun suspend(id: String, attempt: Int) {
        dao.markAsSuspended(id, attempt)
    }

    override suspend fun markAllActive() {
        dao.markAllActive()
    }

    override suspend fun deleteById(id: String) {
        dao.deleteById(id)
    }

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun hasPendingWithTag(tag: String): Boolean {
        return dao.hasPendingWithTag(tag)
    }

    override suspend fun count(): Int {
        return dao.count()
    }
}
