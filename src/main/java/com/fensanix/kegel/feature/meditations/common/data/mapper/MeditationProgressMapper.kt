/*
 * Converts meditation progress between the domain model, the network request and response shapes,
 * and the local database entity, with list overloads that map element by element. Timestamps
 * change form on the way: an Instant in the domain, an OffsetDateTime fixed at UTC in requests,
 * and epoch milliseconds in the entity. The entity-to-domain and entity-to-request mappings read
 * openedTime as the update time, whereas domain-to-entity writes the update time into progressTime
 * and sets openedTime to the initial constant.
 */
package com.fensanix.kegel.feature.meditations.common.data.mapper

import com.fensanix.kegel.core.meditations.domain.model.MeditationProgress
import com.fensanix.kegel.feature.meditations.common.data.api.request.MeditationProgressDetailsRequest
import com.fensanix.kegel.feature.meditations.common.data.api.request.MeditationProgressRequest
import com.fensanix.kegel.feature.meditations.common.data.api.response.MeditationProgressResponse
import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationActivityProgressEntity
import java.time.Instant
import java.time.ZoneOffset

/**
 * Pinning the offset to UTC means the request always carries a +00:00 offset whatever the device
 * zone; an instant 1500 ms after the epoch becomes 00:00:01.5 at offset Z.
 */
internal fun mapMeditationProgressToRequest(domain: MeditationProgress, userId: String): MeditationProgressRequest {
    return MeditationProgressRequest(
        userId = userId,
        details = MeditationProgressDetailsRequest(
            activityId = domain.activityId,
            isCompleted = domain.isCompleted,
            lastUpdatedDate = domain.lastUpdatedDate.atOffset(ZoneOffset.UTC),
        ),
    )
}

internal fun mapMeditationProgressToRequest(progressList: List<MeditationProgress>, userId: String): List<MeditationProgressRequest> {
    return progressList.map { mapMeditationProgressToRequest(domain = it, userId = userId) }
}

/**
 * toInstant keeps the moment and drops the offset, so a response time of 02:00 at +02:00 and one
 * of 00:00 at UTC yield the same Instant.
 */
internal fun mapMeditationProgressResponseToDomain(response: MeditationProgressResponse): MeditationProgress {
    return MeditationProgress(
        activityId = response.activityId,
        isCompleted = response.isCompleted,
        lastUpdatedDate = response.lastUpdatedDate.toInstant(),
    )
}

internal fun mapMeditationProgressEntityToRequest(entity: MeditationActivityProgressEntity, userId: String): MeditationProgressRequest {
    return MeditationProgressRequest(
        userId = userId,
        details = MeditationProgressDetailsRequest(
            activityId = entity.activityId,
            isCompleted = entity.wasCompleted,
            lastUpdatedDate = Instant.ofEpochMilli(entity.openedTime).atOffset(ZoneOffset.UTC),
        ),
    )
}

internal fun mapMeditationActivityProgressEntityToDomain(entity: MeditationActivityProgressEntity): MeditationProgress {
    return MeditationProgress(
        activityId = entity.activityId,
        isCompleted = entity.wasCompleted,
        lastUpdatedDate = Instant.ofEpochMilli(entity.openedTime),
    )
}

internal fun mapMeditationProgressToEntity(domain: MeditationProgress): MeditationActivityProgressEntity {
    return MeditationActivityProgressEntity(
        activityId = domain.activityId,
        openedTime = INITIAL_MEDITATION_ACTIVITY_PROGRESS_TIME_MS,
        progressTime = domain.lastUpdatedDate.toEpochMilli(),
        wasCompleted = domain.isCompleted,
    )
}

internal fun mapMeditationProgressToEntity(progressList: List<MeditationProgress>): List<MeditationActivityProgressEntity> {
    return progressList.map { mapMeditationProgressToEntity(it) }
}

/**
 * Zero, so an entity written from a domain value carries an openedTime at the epoch itself.
 */
const val INITIAL_MEDITATION_ACTIVITY_PROGRESS_TIME_MS = 0L
