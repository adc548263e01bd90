/*
 * Models one stage of a fitness workout as a closed set of four variants: exercise, rest, rest
 * switch and tutorial. Each variant carries a stage index, a uri and a duration, so callers can
 * treat any stage alike, or use a when over the sealed type to reach the variant's own fields.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.model

sealed class FitnessStageItem {
    abstract val stageIndex: Int
    abstract val uri: String
    abstract val duration: Long

    data class Exercise(
        override val stageIndex: Int,
        override val uri: String,
        override val duration: Long,
        val name: String,
        val exerciseImageUrl: String,
        val exerciseTimerDelay: Long,
        val exerciseTimerDuration: Long,
    ) : FitnessStageItem()

    data class Rest(
        override val stageIndex: Int,
        override val uri: String,
        override val duration: Long,
        val name: String,
        val editableDuration: Boolean,
    ) : FitnessStageItem()

    /**
     * RestSwitch has the same fields as Rest, so the two differ only by their type.
     */
    data class RestSwitch(
        override val stageIndex: Int,
        override val uri: String,
        override val duration: Long,
        val name: String,
        val editableDuration: Boolean,
    ) : FitnessStageItem()

    data class Tutorial(
        override val stageIndex: Int,
        override val uri: String,
        override val duration: Long,
    ) : FitnessStageItem()
}
