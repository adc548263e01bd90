/*
 * Models a weekly recap in two shapes, first week and second week. Both share contraction counts,
 * a week result and first-week progress, and each shape adds its own details.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

sealed class IntimateAgeRecap {

    abstract val pfMuscleContracts: IntimateAgeMusclesContractInfo
    abstract val weekResult: IntimateAgeRecapWeekResult
    abstract val firstWeekProgress: List<IntimateAgeRecapProgress>

    /**
     * First-week recap, which adds the list of exercises newly introduced.
     */
    data class FirstWeek(
        override val pfMuscleContracts: IntimateAgeMusclesContractInfo,
        override val weekResult: IntimateAgeRecapWeekResult,
        override val firstWeekProgress: List<IntimateAgeRecapProgress>,
        val newExercises: List<IntimateAgeRecapExerciseType>,
    ) :IntimateAgeRecap()

    /**
     * Second-week recap, which carries progress for both weeks. topExercise may be null, and
     * topExerciseRepeats is held separately.
     */
    data class SecondWeek(
        override val pfMuscleContracts: IntimateAgeMusclesContractInfo,
        override val weekResult: IntimateAgeRecapWeekResult,
        override val firstWeekProgress: List<IntimateAgeRecapProgress>,
        val topExercise: IntimateAgeRecapExerciseType?,
        val topExerciseRepeats: Int,
        val secondWeekProgress: List<IntimateAgeRecapProgress>,
    ) :IntimateAgeRecap()
}
