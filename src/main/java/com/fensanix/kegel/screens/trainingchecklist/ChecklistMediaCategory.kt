/*
 * Gives each media category a numeric id and its ordered video list. Each id equals the ordinal
 * minus one, for example EXPLAINER is ordinal 1 and id 0.
 */
package com.fensanix.kegel.screens.trainingchecklist

enum class ChecklistMediaCategory(
    val categoryId: Int,
    val videoData : List<String>
) {
    /**
     * INIT holds id -1 and an empty list.
     */
    INIT(-1, emptyList()),
    EXPLAINER(0, explainerData),
    EXTENDED_EXPLAINER(1, extendedExplainerData),
    FIND_MUSCLES_PART_ONE(2, findMusclesPartOneData),
    FIND_MUSCLES_PART_TWO(3, findMusclesPartTwoData),
    FIND_MUSCLES_PART_THREE(4, findMusclesPartThreeData),
    FIND_MUSCLES_CONGRATS(5, findMusclesCongratsData),
    EXERCISE_HOLDING(6, exerciseHoldingData1080),
    EXERCISE_TREMBLING(7, exerciseTremblingData1080),
    EXERCISE_CONGRATS(8, exerciseCongratsData1080),
    SALES(9, salesData),
}
