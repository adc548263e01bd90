/*
 * Turns each progress event into a queue task through the mapper and hands it to the network
 * request queue, so sending and retrying are left to the queue.
 */
package com.fensanix.kegel.feature.sexology.common.data.datasource

import com.fensanix.kegel.core.networkqueue.data.queue.NetworkRequestQueue
import com.fensanix.kegel.feature.sexology.common.data.mapper.SexologyProgressTaskMapper
import java.time.OffsetDateTime

class SexologyProgressNetworkDataSourceImpl(
    private val networkQueue: NetworkRequestQueue,
    private val mapper: SexologyProgressTaskMapper,
) : SexologyProgressNetworkDataSource {

    override suspend fun enqueueCourseCompleted(
        userId: String,
        courseId: String,
        createdAt: OffsetDateTime,
    ) {
        // Building the task does not suspend; only the enqueue call can, and anything it throws
        // reaches the caller.
        networkQueue.enqueue(mapper.toCourseCompletedTask(userId, courseId, createdAt))
    }

    override suspend fun enqueueSessionProgress(
        userId: String,
        activityId: Int,
        createdAt: OffsetDateTime,
    ) {
        networkQueue.enqueue(mapper.toSessionProgressTask(userId, activityId, createdAt))
    }
}
