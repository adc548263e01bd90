/*
 * Serializable request body pairing a quiz question number with an integer answer.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * questionId goes out under the JSON key "question", not its property name.
 */
@Serializable
data class IntimateAgeQuizAnswerRequest(
    @SerialName("question") val questionId: Int,
    @SerialName("answer") val answer: Int,
)
