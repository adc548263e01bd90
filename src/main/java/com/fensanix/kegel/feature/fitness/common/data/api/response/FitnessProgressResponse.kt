/*
 * Serializable fitness progress response holding a creation timestamp and two integers, difficulty
 * level and program id, read from snake_case JSON keys.
 */
package com.fensanix.kegel.feature.fitness.common.data.api.response

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamp is read from the JSON key createAt, not createdAt, and converted to an
 * OffsetDateTime through IsoOffsetDateTimeSerializer.
 */
@Serializable
data class FitnessProgressResponse (
    @SerialName("createAt")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    @SerialName("difficulty_level") val difficultyLevel: Int,
    @SerialName("program_id") val programId: Int
)
