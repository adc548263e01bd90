/*
 * Maps each snake_case step string from the backend to one enum constant through its @SerialName.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IntimateAgeBackendStepDto {
    @SerialName("quiz")
    Quiz,

    @SerialName("measure")
    Measure,

    @SerialName("timer")
    Timer,

    @SerialName("second_measure")
    SecondMeasure,

    @SerialName("unlocked")
    Unlocked,

    @SerialName("recount_measure")
    RecountMeasure,
}
