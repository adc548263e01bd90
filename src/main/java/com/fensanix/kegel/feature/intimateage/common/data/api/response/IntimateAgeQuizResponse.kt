/*
 * Holds a decoded quiz result: user id read from the user_id key, nullable age, answers.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeQuizResponse(
    @SerialName("user_id") val userId: String,
    val age: Int?,
    val answers: List<IntimateAgeQuizAnswerResponse>,
)
