/*
 * Converts FitnessProgress between the domain model, the network request and response, and the
 * database entity. Difficulty travels as its numeric index and is turned back into DifficultyLevel
 * on the way in. Each list overload maps element by element in order.
 */
package com.fensanix.kegel.feature.fitness.common.data.mapper

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.core.fitness.domain.model.FitnessProgress
import com.fensanix.kegel.database.entity.fitness.FitnessProgressEntity
import com.fensanix.kegel.feature.fitness.common.data.api.request.FitnessProgressDetailsRequest
import com.fensanix.kegel.feature.fitness.common.data.api.request.FitnessProgressRequest
import com.fensanix.kegel.feature.fitness.common.data.api.response.FitnessProgressResponse
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/* REQUEST MAPPING */
internal fun mapFitnessProgressToRequest(
    domain: FitnessProgress, userId: String,
): FitnessProgressRequest {
    // The user id sits beside the details object, not inside it.
    val details = FitnessProgressDetailsRequest(
        createdAt = domain.createdAt,
        difficultyLevel = domain.difficultyLevel.index,
        programId = domain.programId,
    )

    return FitnessProgressRequest(
        userId = userId, details = details,
    )
}


internal fun mapFitnessProgressToRequest(
    progressList: List<FitnessProgress>, userId: String,
): List<FitnessProgressRequest> {
    return progressList.map { mapFitnessProgressToRequest(it, userId) }
}


/* RESPONSE MAPPING */
internal fun mapFitnessProgressResponseToDomain(response: FitnessProgressResponse): FitnessProgress {
    // An unknown server index is reported to Crashlytics as a non-fatal exception, and the
    // progress falls back to INTERMEDIATE, not the BEGINNER default used in FitnessDataMapper.
    val difficultyLevel = DifficultyLevel.fromIndexOrNull(response.difficultyLevel)

    if (difficultyLevel == null) {
        Firebase.crashlytics.recordException(
            IllegalStateException("Server returned unknown DifficultyLevel for Fitness: ${response.difficultyLevel}")
        )
    }

    return FitnessProgress(
        createdAt = response.createdAt,
        difficultyLevel = difficultyLevel ?: DifficultyLevel.INTERMEDIATE,
        programId = response.programId,
    )
}


/* DATABASE MAPPING */
internal fun mapFitnessProgressToDB(progress: FitnessProgress): FitnessProgressEntity {
    // Stored as the index so mapFitnessProgressToDomain can read it back with
    // DifficultyLevel.fromIndex.
    return FitnessProgressEntity(
        createdAt = progress.createdAt,
        difficultyLevel = progress.difficultyLevel.index,
        programId = progress.programId,
    )
}

internal fun mapFitnessProgressToDB(progressList: List<FitnessProgress>): List<FitnessProgressEntity> {
    return progressList.map { mapFitnessProgressToDB(it) }
}


internal fun mapFitnessProgressToDomain(entity: FitnessProgressEntity): FitnessProgress {
    // Unlike the response path, there is no fallback or Crashlytics report here; an unknown stored
    // index is left to fromIndex.
    return FitnessProgress(
        createdAt = entity.createdAt,
        difficultyLevel = DifficultyLevel.fromIndex(entity.difficultyLevel),
        programId = entity.programId,
    )
}

internal fun mapFitnessProgressToDomain(entities: List<FitnessProgressEntity>): List<FitnessProgress> {
    return entities.map { mapFitnessProgressToDomain(it) }
}
