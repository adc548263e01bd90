/*
 * Decodes a stretching progress reply holding a creation time, difficulty level and program id.
 */
package com.fensanix.kegel.stretching.common.data.api.response

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamp is read from the key createAt, unlike the snake_case keys beside it, and
 * IsoOffsetDateTimeSerializer turns it into an OffsetDateTime.
 */
@Serializable
data class StretchingProgressResponse(
    @SerialName("createAt")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    @SerialName("difficulty_level")
    val difficultyLevel: Int,
    @SerialName("program_id")
    val programId: Int
)
