/*
 * Decodes one quiz answer, reading JSON key question into questionId; both fields are integers
 * without defaults.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntimateAgeQuizAnswerResponse(
    @SerialName("question") val questionId: Int,
    val answer: Int,
)
