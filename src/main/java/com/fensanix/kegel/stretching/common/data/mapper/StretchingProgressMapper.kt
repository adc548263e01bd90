/*
 * Converts stretching progress between the domain model, the database entity and the remote sync
 * request and response. Both the entity and the request store difficulty as its integer index, and
 * the reverse mappings turn that index back into a DifficultyLevel. The database path relies on
 * fromIndex. The response path tolerates unknown indexes by reporting them and substituting a
 * default. The list overloads map element by element, keep the original order and return an empty
 * list for empty input.
 */
package com.fensanix.kegel.stretching.common.data.mapper

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.core.stretching.domain.model.StretchingProgress
import com.fensanix.kegel.database.entity.stretching.StretchingProgressEntity
import com.fensanix.kegel.stretching.common.data.api.request.StretchingProgressDetailsRequest
import com.fensanix.kegel.stretching.common.data.api.request.StretchingProgressRequest
import com.fensanix.kegel.stretching.common.data.api.response.StretchingProgressResponse
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

// DB

internal fun StretchingProgress.mapStretchingProgressToDB() = StretchingProgressEntity(
    createdAt = createdAt,
    difficultyLevel = difficultyLevel.index,
    programId = programId
)

internal fun List<StretchingProgress>.mapStretchingProgressToDB() = map(StretchingProgress::mapStretchingProgressToDB)

/**
 * Unlike the response mapper, this path adds no fallback of its own, so whatever fromIndex does
 * with an unknown stored index applies here.
 */
internal fun StretchingProgressEntity.mapStretchingProgressToDomain() = StretchingProgress(
    createdAt = createdAt,
    difficultyLevel = DifficultyLevel.fromIndex(index = difficultyLevel),
    programId = programId
)

internal fun List<StretchingProgressEntity>.mapStretchingProgressToDomain() =
    map(StretchingProgressEntity::mapStretchingProgressToDomain)

// Remote

/**
 * Builds the sync request body for the given [userId].
 */
internal fun StretchingProgress.mapStretchingProgressToRequest(userId: String) = StretchingProgressRequest(
    userId = userId,
    details = StretchingProgressDetailsRequest(
        createdAt = createdAt,
        difficultyLevel = difficultyLevel.index,
        programId = programId
    )
)

/**
 * Every request in the result carries the same userId, and each entry's details are built
 * independently.
 */
internal fun List<StretchingProgress>.mapStretchingProgressToRequest(userId: String) =
    map { progress -> progress.mapStretchingProgressToRequest(userId = userId) }

/**
 * Maps the server sync response to a domain [StretchingProgress]. An unknown difficulty level is recorded and
 * falls back to INTERMEDIATE.
 */
internal fun StretchingProgressResponse.mapStretchingProgressResponseToDomain(): StretchingProgress {
    // When fromIndexOrNull yields null for an unrecognised index, the run block executes and its
    // last expression becomes the level. This way one bad server value does not abort the mapping.
    val resolvedDifficulty = DifficultyLevel.fromIndexOrNull(difficultyLevel) ?: run {
        // The exception is recorded as a non-fatal report and never thrown, so the unknown index
        // can still be seen in Crashlytics.
        Firebase.crashlytics.recordException(
            IllegalStateException("Server returned unknown DifficultyLevel for stretching: $difficultyLevel")
        )
        DifficultyLevel.INTERMEDIATE
    }
    // The timestamp and programId are passed through unchanged. Only the difficulty is resolved.
    return StretchingProgress(
        createdAt = createdAt,
        difficultyLevel = resolvedDifficulty,
        programId = programId
    )
}
