package com.fensanix.kegel.model

import com.fensanix.kegel.R

/**
 * Entries are listed by ascending requiredLevel, from 2 up to 109.
 */
class AllExercisesData {
    companion object {
        /**
         * The two OpenExercise entries have no level and use the available string as their
         * duration. Each ProgressExercise carries a requiredLevel instead of a duration.
         * frontClamp and reverseClamp share level 2.
         */
        val exercises = listOf(
            ExerciseItem.OpenExercise(
                title = R.string.trembling,
                duration = R.string.available,
                image = R.drawable.trembling,
                bigImage = R.drawable.trembling_big
            ),
            ExerciseItem.OpenExercise(
                title = R.string.holding,
                duration = R.string.available,
                image = R.drawable.holding,
                bigImage = R.drawable.hold_big
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.frontClamp,
                image = R.drawable.front_clamp,
                bigImage = R.drawable.front_clamp_big,
                requiredLevel = 2
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.reverseClamp,
                image = R.drawable.reverse_clamp,
                bigImage = R.drawable.reverse_clamp_big,
                requiredLevel = 2
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.flash,
                image = R.drawable.flash,
                bigImage = R.drawable.flash_big,
                requiredLevel = 6
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.steadyTrembling,
                image = R.drawable.steady_trembling,
                bigImage = R.drawable.steady_trembling_big,
                requiredLevel = 13
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.clamp,
                image = R.drawable.clamp,
                bigImage = R.drawable.clamp_big,
                requiredLevel = 20
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.starter,
                image = R.drawable.starter,
                bigImage = R.drawable.starter_big,
                requiredLevel = 27
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.shortHolding,
                image = R.drawable.short_holidng,
                bigImage = R.drawable.short_holding_big,
                requiredLevel = 36
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.waves,
                image = R.drawable.waves,
                bigImage = R.drawable.waves_big,
                requiredLevel = 43
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.pulsation,
                image = R.drawable.pulsation,
                bigImage = R.drawable.pulsation_big,
                requiredLevel = 50
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.push,
                image = R.drawable.push,
                bigImage = R.drawable.plates_big,
                requiredLevel = 57
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.upstairs,
                image = R.drawable.upstairs,
                bigImage = R.drawable.upstairs_big,
                requiredLevel = 69
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.steadyClamp,
                image = R.drawable.steady_clamp,
                bigImage = R.drawable.steady_clamp_big,
                requiredLevel = 79
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.downstairs,
                image = R.drawable.downstairs,
                bigImage = R.drawable.downstairs_big,
                requiredLevel = 89
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.longSteadyClamp,
                image = R.drawable.long_steady_clamp,
                bigImage = R.drawable.long_steady_clamp_big,
                requiredLevel = 99
            ),
            ExerciseItem.ProgressExercise(
                title = R.string.elevator,
                image = R.drawable.elevator,
                bigImage = R.drawable.elevator_big,
                requiredLevel = 109
            )
        )
    }
}
