package com.fensanix.kegel.feature.fitness.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API request for fitness progress provide data entity.
 */
@Serializable
data class FitnessProgressDetailsRequest(

    @SerialName(value = "createAt")
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,

    @SerialName(value = "difficulty_level")
    val difficultyLevel: Int,

    @SerialName(value = "program_id")
    val programId: Int,
)
