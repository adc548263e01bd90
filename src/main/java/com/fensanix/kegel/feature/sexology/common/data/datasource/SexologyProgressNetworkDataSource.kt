/*
 * Declares the two suspend operations that record sexology progress by queueing a network request
 * rather than sending it directly.
 */
package com.fensanix.kegel.feature.sexology.common.data.datasource

import java.time.OffsetDateTime

interface SexologyProgressNetworkDataSource {
    suspend fun enqueueCourseCompleted(userId: String, courseId: String, createdAt: OffsetDateTime)
    suspend fun enqueueSessionProgress(userId: String, activityId: Int, createdAt: OffsetDateTime)
}
