/*
 * Holds one decoded recap payload: contraction info, week result and first-week progress are
 * required, while the other fields default to null when their keys are absent.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.recap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, missing keys for the three fields without defaults make decoding
 * fail.
 */
@Serializable
data class IntimateAgeRecapContentDto(
    @SerialName("pf_muscle_contracts")
    val pfMuscleContracts: IntimateAgeMusclesContractInfoDto,
    @SerialName("week_result")
    val weekResult: IntimateAgeRecapWeekResultDto,
    @SerialName("first_week_progress")
    val firstWeekProgress: List<IntimateAgeRecapProgressDto>,
    @SerialName("new_exercises")
    val newExercises: List<String>? = null,
    @SerialName("top_exercise")
    val topExercise: String? = null,
    @SerialName("top_exercise_repeats")
    val topExerciseRepeats: Int? = null,
    @SerialName("second_week_progress")
    val secondWeekProgress: List<IntimateAgeRecapProgressDto>? = null,
)
