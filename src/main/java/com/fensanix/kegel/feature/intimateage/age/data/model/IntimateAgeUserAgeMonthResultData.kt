/*
 * Serializable pair of an age and its calculation date-time; kotlinx.serialization has no built-in
 * OffsetDateTime serializer, so IsoOffsetDateTimeFullSerializer handles that field.
 */
package com.fensanix.kegel.feature.intimateage.age.data.model

import com.fensanix.kegel.api.util.IsoOffsetDateTimeFullSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeUserAgeMonthResultData(
    @Serializable(with = IsoOffsetDateTimeFullSerializer::class)
    val calculationDate: OffsetDateTime,
    val age: Float,
)
