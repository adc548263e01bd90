/*
 * Builds the workout for the current stretching program: finds that program among all programs,
 * turns each exercise's stages into stage items, and swaps each stage's tutorial and exercise
 * video URLs for URIs from the video download manager.
 */
package com.fensanix.kegel.stretching.workout.domain.usecase

import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.stretching.common.domain.repository.StretchingRepository
import com.fensanix.kegel.stretching.workout.domain.model.StageItem
import com.fensanix.kegel.stretching.workout.domain.model.StretchingWorkoutData
import com.fensanix.kegel.stretching.workout.domain.model.WorkoutExerciseData

class StretchingWorkoutDataUseCase(
    private val stretchingRepository: StretchingRepository,
    private val videoDownloadManager: VideoDownloadManager,
) {
    suspend operator fun invoke(): StretchingWorkoutData {
        val programId = stretchingRepository.getCurrentProgramId()
        val programsData = stretchingRepository.getStretchingProgramsData()
        // Throws NoSuchElementException if no loaded program has the current id.
        val programData = programsData.first { it.id == programId }
        val exercisesData = programData.exercises

        // Each stage item records its exercise's position, e.g. every stage of the third exercise
        // gets exerciseIndex 2.
        val workoutExercises = exercisesData.mapIndexed { exerciseIndex, exercise ->
            val stageItems = exercise.stages
                .map { stage ->
                    val tutorialVideoUri = getVideoUri(stage.tutorialUrl)
                    // Both lookups suspend one after another, so URIs resolve stage by stage in
                    // program order.
                    val videoUri = getVideoUri(stage.videoUrl)

                    StageItem(
                        exerciseIndex = exerciseIndex,
                        currentStageName = stage.name,
                        exerciseImageUrl = stage.exerciseImageUrl,
                        tutorialUri = tutorialVideoUri,
                        exerciseUri = videoUri,
                        tutorialDuration = stage.tutorialDuration,
                        exerciseDuration = stage.exerciseDuration,
                        exerciseTimerDuration = stage.timerDuration,
                    )
                }
            WorkoutExerciseData(stages = stageItems)
        }
        return StretchingWorkoutData(workoutExercises)
    }

    private suspend fun getVideoUri(videoUrl: String): String {
        val videoFileName = videoUrl.toUrlFileName()
        // The manager is queried by the file name derived from the URL, and a null answer throws
        // NullPointerException.
        return videoDownloadManager.getVideoUri(videoFileName)!!
    }
}
