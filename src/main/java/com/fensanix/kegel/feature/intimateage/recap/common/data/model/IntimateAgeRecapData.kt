/*
 * Holds a serializable weekly recap as a closed choice of first-week or second-week data, both
 * sharing muscle-contraction info, a week result and first-week progress.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx serialization writes and reads only these two subclasses,
 * picked by their serial names.
 */
@Serializable
sealed class IntimateAgeRecapData {

    abstract val pfMuscleContracts: IntimateAgeMusclesContractInfoData

    abstract val weekResult: IntimateAgeRecapWeekResultData

    abstract val firstWeekProgress: List<IntimateAgeRecapProgressData>

    /**
     * The serial name "FirstWeek" is written into stored data, so changing it breaks reading
     * earlier output.
     */
    @Serializable
    @SerialName("FirstWeek")
    data class FirstWeek(
        override val pfMuscleContracts: IntimateAgeMusclesContractInfoData,
        override val weekResult: IntimateAgeRecapWeekResultData,
        override val firstWeekProgress: List<IntimateAgeRecapProgressData>,
        val newExercises: List<IntimateAgeRecapExerciseTypeData>
    ) : IntimateAgeRecapData()

    /**
     * Adds the top exercise, which may be null, with its repeat count and second-week progress.
     */
    @Serializable
    @SerialName("SecondWeek")
    data class SecondWeek(
        override val pfMuscleContracts: IntimateAgeMusclesContractInfoData,
        override val weekResult: IntimateAgeRecapWeekResultData,
        override val firstWeekProgress: List<IntimateAgeRecapProgressData>,
        val topExercise: IntimateAgeRecapExerciseTypeData?,
        val topExerciseRepeats: Int,
        val secondWeekProgress: List<IntimateAgeRecapProgressData>,
    ) : IntimateAgeRecapData()

}
