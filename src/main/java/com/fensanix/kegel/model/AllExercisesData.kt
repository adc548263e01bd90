/*
 * Holds a fixed, ordered catalog of exercise entries in a companion-object list. Each entry ties a
 * name string to a small and a large drawable. The two open entries come first, followed by
 * level-gated entries. The catalog is read as AllExercisesData.exercises, and the class itself has
 * no instance members.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.R

/**
 * Entries are listed by ascending maxProgress (the level needed), from 2 up to 109.
 */
class AllExercisesData {
    /**
     * The list has 17 entries: 2 OpenExercise and 15 ProgressExercise. The gaps between successive
     * levels are 4, 7, 7, 7, 9, 7, 7, 7, 12, 10, 10, 10, 10. For example, reaching flash takes
     * level 6, which is 4 more than the shared level 2 of the two clamp entries. The next entry,
     * steadyTrembling, needs 13.
     */
    companion object {
        /**
         * The two OpenExercise entries have no level and use the available string as their
         * status. Each ProgressExercise carries its level as maxProgress instead of a status.
         * frontClamp and reverseClamp share level 2.
         */
        val exercises = listOf(
            ExerciseItem.OpenExercise(
                nameId = R.string.trembling,
                status = R.string.available,
                image = R.drawable.trembling,
                bigImage = R.drawable.trembling_big
            ),
            ExerciseItem.OpenExercise(
                nameId = R.string.holding,
                status = R.string.available,
                image = R.drawable.holding,
                bigImage = R.drawable.hold_big
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.frontClamp,
                image = R.drawable.front_clamp,
                bigImage = R.drawable.front_clamp_big,
                maxProgress = 2
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.reverseClamp,
                image = R.drawable.reverse_clamp,
                bigImage = R.drawable.reverse_clamp_big,
                maxProgress = 2
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.flash,
                image = R.drawable.flash,
                bigImage = R.drawable.flash_big,
                maxProgress = 6
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.steadyTrembling,
                image = R.drawable.steady_trembling,
                bigImage = R.drawable.steady_trembling_big,
                maxProgress = 13
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.clamp,
                image = R.drawable.clamp,
                bigImage = R.drawable.clamp_big,
                maxProgress = 20
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.starter,
                image = R.drawable.starter,
                bigImage = R.drawable.starter_big,
                maxProgress = 27
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.shortHolding,
                image = R.drawable.short_holidng,
                bigImage = R.drawable.short_holding_big,
                maxProgress = 36
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.waves,
                image = R.drawable.waves,
                bigImage = R.drawable.waves_big,
                maxProgress = 43
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.pulsation,
                image = R.drawable.pulsation,
                bigImage = R.drawable.pulsation_big,
                maxProgress = 50
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.push,
                image = R.drawable.push,
                bigImage = R.drawable.plates_big,
                maxProgress = 57
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.upstairs,
                image = R.drawable.upstairs,
                bigImage = R.drawable.upstairs_big,
                maxProgress = 69
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.steadyClamp,
                image = R.drawable.steady_clamp,
                bigImage = R.drawable.steady_clamp_big,
                maxProgress = 79
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.downstairs,
                image = R.drawable.downstairs,
                bigImage = R.drawable.downstairs_big,
                maxProgress = 89
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.longSteadyClamp,
                image = R.drawable.long_steady_clamp,
                bigImage = R.drawable.long_steady_clamp_big,
                maxProgress = 99
            ),
            ExerciseItem.ProgressExercise(
                nameId = R.string.elevator,
                image = R.drawable.elevator,
                bigImage = R.drawable.elevator_big,
                maxProgress = 109
            )
        )
    }
}
