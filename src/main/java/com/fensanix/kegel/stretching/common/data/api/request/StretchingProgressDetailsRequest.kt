/*
 * Serializable request body for one stretching progress entry: when it was created, at what
 * difficulty level, and for which program.
 */
package com.fensanix.kegel.stretching.common.data.api.request

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer

import java.time.OffsetDateTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key is createAt while the property is createdAt.
 */
@Serializable
data class StretchingProgressDetailsRequest(

    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    @SerialName("createAt")
    val createdAt: OffsetDateTime,


    @SerialName("difficulty_level")
    val difficultyLevel: Int,

    @SerialName("program_id")
    val programId: Int
)
