/*
 * Builds the workout data for the currently selected fitness program. invoke finds the current
 * program among the repository's programs, walks each exercise's stages in order and maps every
 * stage to the matching FitnessStageItem subtype. Each mapper turns the stage's media URL into a
 * local URI through the video download manager, and exercise stages also pick their durations by
 * the program's difficulty level.
 */
package com.fensanix.kegel.feature.fitness.workout.domain.usecase

import com.fensanix.kegel.core.fitness.domain.model.DifficultyLevel
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.fitness.common.domain.repository.FitnessRepository
import com.fensanix.kegel.feature.fitness.common.model.ExerciseStage
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessStageItem
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessWorkoutData
import com.fensanix.kegel.feature.fitness.workout.domain.model.FitnessWorkoutExerciseData
import com.fensanix.kegel.framework.managers.VideoDownloadManager

class FitnessWorkoutDataUseCase(
    private val fitnessRepository: FitnessRepository,
    private val videoDownloadManager: VideoDownloadManager,
) {

    /**
     * The output keeps the program's shape, with one FitnessWorkoutExerciseData per exercise, each
     * holding one item per stage; a program whose exercises have three and two stages yields lists
     * of sizes 3 and 2.
     */
    suspend operator fun invoke(): FitnessWorkoutData {
        val currentProgramId = fitnessRepository.getCurrentProgramId()
        val programs = fitnessRepository.getFitnessProgramsData()
        // first throws NoSuchElementException when no loaded program has the current id.
        val program = programs.first { it.id == currentProgramId }

        val result: MutableList<FitnessWorkoutExerciseData> = mutableListOf()
        // The exercise's position is what each item receives as stageIndex, so every item of the
        // second exercise carries 1.
        for ((exerciseIndex, exercise) in program.exercises.withIndex()) {
            val items: MutableList<FitnessStageItem> = mutableListOf()
            for (stage in exercise.stages) {
                items.add(
                    toFitnessStageItems(
                        stage,
                        exerciseIndex,
                        program.difficultyLevel,
                    ),
                )
            }
            result.add(FitnessWorkoutExerciseData(items))
        }
        return FitnessWorkoutData(result)
    }

    /**
     * Used as an expression without else, this when must be exhaustive, so a new ExerciseStage
     * subtype needs a branch here.
     */
    private suspend fun toFitnessStageItems(
        stage: ExerciseStage,
        stageIndex: Int,
        difficultyLevel: DifficultyLevel,
    ) = when (stage) {
        is ExerciseStage.Tutorial -> stage.toFitnessStageItemTutorial(stageIndex)
        is ExerciseStage.Exercise -> stage.toFitnessStageItemExercise(stageIndex, difficultyLevel)
        is ExerciseStage.RestSwitch -> stage.toFitnessStageItemRestSwitch(stageIndex)
        is ExerciseStage.Rest -> stage.toFitnessStageItemRest(stageIndex)
    }

    private suspend fun ExerciseStage.Tutorial.toFitnessStageItemTutorial(
        stageIndex: Int,
    ) = FitnessStageItem.Tutorial(
        stageIndex = stageIndex,
        uri = getMediaUri(mediaUrl = mediaUrl),
        duration = duration,
    )

    /**
     * Both durations are chosen from per-level values, while the timer delay is the same at every
     * level.
     */
    private suspend fun ExerciseStage.Exercise.toFitnessStageItemExercise(
        stageIndex: Int,
        difficultyLevel: DifficultyLevel,
    ) = FitnessStageItem.Exercise(
        stageIndex = stageIndex,
        uri = getMediaUri(mediaUrl = mediaUrl),
        duration = levelDuration.getByDifficultyLevel(difficultyLevel),
        name = name,
        exerciseImageUrl = exerciseImageUrl,
        exerciseTimerDelay = timerDelay,
        exerciseTimerDuration = timerDuration.getByDifficultyLevel(difficultyLevel),
    )

    private suspend fun ExerciseStage.RestSwitch.toFitnessStageItemRestSwitch(
        stageIndex: Int,
    ) = FitnessStageItem.RestSwitch(
        stageIndex = stageIndex,
        uri = getMediaUri(mediaUrl = mediaUrl),
        duration = duration,
        name = name,
        editableDuration = editableDuration,
    )

    private suspend fun ExerciseStage.Rest.toFitnessStageItemRest(
        stageIndex: Int,
    ) = FitnessStageItem.Rest(
        stageIndex = stageIndex,
        uri = getMediaUri(mediaUrl = mediaUrl),
        duration = duration,
        name = name,
        editableDuration = editableDuration,
    )

    @Suppress("TooGenericExceptionThrown")
    private suspend fun getMediaUri(mediaUrl: String): String {
        // The file name derived from the URL is the lookup key; a null URI aborts the whole
        // invoke, so every stage's media must already be downloaded.
        return videoDownloadManager.getVideoUri(mediaUrl.toUrlFileName())
            ?: throw IllegalStateException("Media URI must exist because all media are downloaded and checked before this method is called.")
    }
}
