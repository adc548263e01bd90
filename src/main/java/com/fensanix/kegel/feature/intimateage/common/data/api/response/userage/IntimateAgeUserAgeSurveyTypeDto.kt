/*
 * Lists the four survey categories, each decoded from the snake_case string named in its
 * SerialName.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.userage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The graph entry DTO in this package uses this enum for its type field.
 */
@Serializable
enum class IntimateAgeUserAgeSurveyTypeDto {
    @SerialName("erectile_function")
    ErectileFunction,

    @SerialName("body_control")
    BodyControl,

    @SerialName("sexual_confidence")
    SexualConfidence,

    @SerialName("lifestyle")
    Lifestyle,
}
