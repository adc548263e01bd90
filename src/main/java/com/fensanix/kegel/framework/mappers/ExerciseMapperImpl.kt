/*
 * Fits exercises to a difficulty level. For each exercise it asks the level loader for a duration
 * and a repeat count and stores both in instance fields. It then picks an adjustment by the
 * exercise's exact name. Most names only set repeatCount, a few rewrite step durations, and Push
 * does both. Unknown names pass through unadjusted. The setters mutate the given exercise and its
 * Step objects before copy() is called on the result, so callers see the changes on their own
 * instances too.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.framework.managers.level.ExerciseLevelLoader
import com.fensanix.kegel.model.Exercise
import com.fensanix.kegel.model.ExerciseStepType
import com.fensanix.kegel.model.Step

class ExerciseMapperImpl(private val exerciseLevelLoader: ExerciseLevelLoader) : ExerciseMapper {

    /**
     * Holds the loaded values only between the load at the start of map and the end of that same
     * call. Every setter reads these fields rather than taking parameters.
     */
    private var duration: Long = 0
    private var repeats: Int = 0

    override fun map(exercises: List<Exercise>, level: Int): List<Exercise> {
        return exercises.map {
            map(it, level)
        }
    }

    override fun map(exercise: Exercise, level: Int): Exercise {
        // This load must come before the name dispatch, or the setters would use the previous
        // exercise's values.
        with(exerciseLevelLoader.loadExerciseLevel(exercise.name, level)) {
            this@ExerciseMapperImpl.duration = levelDuration
            this@ExerciseMapperImpl.repeats = levelRepeats
        }

        // Names must match exactly, including case and spaces. Any other name only goes through
        // copy().
        return when (exercise.name) {
            "Trembling" -> {
                mapTrembling(exercise)
            }
            "Short Holding" -> {
                mapShortHolding(exercise)
            }
            "Front Clamp" -> {
                mapFrontClamp(exercise)
            }
            "Holding" -> {
                mapHolding(exercise)
            }
            "Steady Trembling" -> {
                mapSteadyTrembling(exercise)
            }
            "Pulsation" -> {
                mapPulsation(exercise)
            }
            "Starter" -> {
                mapStarter(exercise)
            }
            "Downstairs" -> {
                mapDownstairs(exercise)
            }
            "Push" -> {
                mapPush(exercise)
            }
            "Rest" -> {
                mapRest(exercise)
            }
            "Elevator" -> {
                mapElevator(exercise)
            }
            "Clamp" -> {
                mapClamp(exercise)
            }
            "Flash" -> {
                mapFlash(exercise)
            }
            "Waves" -> {
                mapWaves(exercise)
            }
            "Reverse Clamp" -> {
                mapReverseClamp(exercise)
            }
            "Steady Clamp" -> {
                mapSteadyClamp(exercise)
            }
            "Long Steady Clamp" -> {
                mapLongSteadyClamp(exercise)
            }
            "Upstairs" -> {
                mapUpstairs(exercise)
            }
            else -> exercise
        }.copy()
    }

    private fun mapTrembling(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapHolding(exercise: Exercise): Exercise {
        return setHoldDuration(exercise)
    }

    private fun mapReverseClamp(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapFrontClamp(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapFlash(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapSteadyTrembling(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapClamp(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapShortHolding(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapStarter(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapWaves(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapPulsation(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapUpstairs(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapDownstairs(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapSteadyClamp(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    private fun mapLongSteadyClamp(exercise: Exercise): Exercise {
        return setRepeatCount(exercise)
    }

    /**
     * Push sets repeatCount and also rewrites every HOLD step to the level duration.
     */
    private fun mapPush(exercise: Exercise): Exercise {
        setRepeatCount(exercise)
        setHoldDuration(exercise)
        return exercise
    }

    private fun mapElevator(exercise: Exercise): Exercise {
        return setHoldDuration(exercise)
    }

    /**
     * Rest changes only the steps typed TRAIN_RELAX and leaves repeatCount untouched.
     */
    private fun mapRest(exercise: Exercise): Exercise {
        return setTrainRelaxDuration(exercise)
    }

    private fun setRepeatCount(exercise: Exercise): Exercise {
        exercise.repeatCount = repeats
        return exercise
    }

    /**
     * filter builds a new list, but it holds the same Step objects, so the new durations land in
     * exercise.steps. For example, if the level loads a duration of 3000, every HOLD step gets
     * 3000 and the other steps keep theirs. An exercise with no HOLD steps comes back unchanged.
     */
    private fun setHoldDuration(exercise: Exercise): Exercise {
        exercise.steps.filter {
            it.stepType is ExerciseStepType.HOLD
        }.changeDuration()
        return exercise
    }

    private fun setTrainRelaxDuration(exercise: Exercise): Exercise {
        exercise.steps.filter {
            it.stepType is ExerciseStepType.TRAIN_RELAX
        }.changeDuration()
        return exercise
    }

    /**
     * map is used only for its assignments, and the resulting list of Unit is discarded.
     */
    private fun List<Step>.changeDuration() = this.map {
        it.duration = this@ExerciseMapperImpl.duration
    }
}
