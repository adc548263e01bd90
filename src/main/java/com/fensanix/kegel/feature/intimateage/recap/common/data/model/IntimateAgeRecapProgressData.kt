/*
 * One serializable recap progress entry: timestamp, day, month, progress, program version and an
 * optional streak.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.model

import com.fensanix.kegel.api.util.IsoOffsetDateTimeFullSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeRecapProgressData(
    @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
    val createdAt: OffsetDateTime,
    val day: Int,
    val month: Int,
    val progress: Int,
    val programVersion: Int,
    val streak: Int? = null,
)
