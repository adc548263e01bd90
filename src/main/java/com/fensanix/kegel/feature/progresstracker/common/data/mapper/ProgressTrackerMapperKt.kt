/*
 * Converts squeeze-muscle progress between its stored row, its domain model and the network
 * request and response shapes. Rows become domain objects on read and domain objects become rows
 * on write. Domain objects are also wrapped into per-user requests, and responses come back as
 * domain objects. Only the row-to-domain path has to fill in a missing creation time, while the
 * response path derives the calendar date from the creation time instead.
 */
package com.fensanix.kegel.feature.progresstracker.common.data.mapper

import com.fensanix.kegel.feature.progresstracker.common.data.api.request.ProgressTrackerDetailsRequest
import com.fensanix.kegel.feature.progresstracker.common.data.api.request.ProgressTrackerRequest
import com.fensanix.kegel.feature.progresstracker.common.data.api.response.ProgressTrackerResponse
import com.fensanix.kegel.feature.progresstracker.common.database.entity.SqueezeMuscleProgressEntity
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import java.time.ZoneOffset

/**
 * Each row goes through the single-row mapper below in order, so an empty list yields an empty
 * list.
 */
fun List<SqueezeMuscleProgressEntity>.mapSqueezeProgressToDomain(): List<SqueezeMuscleProgress> = map {
    it.mapSqueezeProgressToDomain()
}

fun SqueezeMuscleProgressEntity.mapSqueezeProgressToDomain(): SqueezeMuscleProgress {
    val progress = this
    return SqueezeMuscleProgress(
        date = progress.date,
        durationSeconds = progress.durationSeconds,
        // Rows without a creation time fall back to the start of their day in UTC
        createdAt = progress.createdAt ?: progress.date.atStartOfDay().atOffset(ZoneOffset.UTC),
    )
}

fun SqueezeMuscleProgress.mapSqueezeProgressToDB(): SqueezeMuscleProgressEntity {
    val progress = this
    return SqueezeMuscleProgressEntity(
        date = progress.date,
        durationSeconds = progress.durationSeconds,
        createdAt = progress.createdAt,
    )
}

/**
 * Only the creation time and duration are sent, not the date; mapProgressTrackerResponseToDomain
 * rebuilds the date from createdAt.
 */
fun SqueezeMuscleProgress.mapProgressTrackerProgressToRequest(userId: String): ProgressTrackerRequest {
    val domain = this
    return ProgressTrackerRequest(
        userId = userId,
        details = ProgressTrackerDetailsRequest(
            createdAt = domain.createdAt,
            value = domain.durationSeconds,
        ),
    )
}

fun List<SqueezeMuscleProgress>.mapProgressTrackerProgressToRequest(userId: String): List<ProgressTrackerRequest> {
    return map { it.mapProgressTrackerProgressToRequest(userId) }
}

/**
 * The date is the local date of createdAt in its own offset, so a value of 23:30 at +02:00 keeps
 * that day rather than the UTC day.
 */
fun ProgressTrackerResponse.mapProgressTrackerResponseToDomain(): SqueezeMuscleProgress {
    val response = this
    return SqueezeMuscleProgress(
        date = response.createdAt.toLocalDate(),
        durationSeconds = response.value,
        createdAt = response.createdAt,
    )
}
