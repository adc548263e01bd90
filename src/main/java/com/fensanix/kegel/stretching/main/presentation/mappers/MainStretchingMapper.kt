/*
 * Turns a domain StretchingProgram into the items of the main screen. One is a launch card with
 * the name, the getDurationSum value, the level and the equipment; the other is an exercise list
 * with one entry per exercise.
 */
package com.fensanix.kegel.stretching.main.presentation.mappers

import com.fensanix.kegel.core.stretching.domain.model.DifficultyLevel
import com.fensanix.kegel.stretching.common.mappers.getDurationSum
import com.fensanix.kegel.stretching.common.model.StretchingProgram
import com.fensanix.kegel.stretching.main.presentation.model.DifficultyLevelUI
import com.fensanix.kegel.stretching.main.presentation.model.LaunchState
import com.fensanix.kegel.stretching.main.presentation.model.MainStretchingUI
import com.fensanix.kegel.stretching.main.presentation.model.StretchingMainExerciseUI
import java.util.concurrent.TimeUnit

/**
 * The when is used as an expression over an enum, so it must be exhaustive: adding a
 * DifficultyLevel fails to compile until it is mapped here.
 */
fun DifficultyLevel.convertToUI() = when(this) {
    DifficultyLevel.BEGINNER -> DifficultyLevelUI.BEGINNER
    DifficultyLevel.INTERMEDIATE -> DifficultyLevelUI.INTERMEDIATE
    DifficultyLevel.ADVANCED -> DifficultyLevelUI.ADVANCED
}

fun StretchingProgram.mapToMainStretchingUILaunch(): MainStretchingUI.Launch {
    val durationSum = exercises.getDurationSum()

    // The button always starts in DEFAULT; updateLaunchState changes it later.
    return MainStretchingUI.Launch(
        programName = name,
        durationMin = durationSum,
        level = difficultyLevel.convertToUI(),
        equip = equipment,
        btnState = LaunchState.DEFAULT,
    )
}

fun StretchingProgram.mapToMainStretchingUIExercises(): MainStretchingUI.Exercises {
    return MainStretchingUI.Exercises(
        exercises = exercises.map { exercise ->
            val firstStage = exercise.stages.first()
            // Stage durations are summed as milliseconds and then truncated to whole seconds: for
            // example, 30500 + 15000 = 45500 ms becomes 45 s.
            val duration: Long = exercise.stages.sumOf { stage ->
                stage.exerciseDuration
            }

            StretchingMainExerciseUI(
                durationSec = TimeUnit.MILLISECONDS.toSeconds(duration),
                name = firstStage.name,
                imageUrl = firstStage.imageUrl,
            )
        }
    )
}
