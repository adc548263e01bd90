/*
 * Works out which media files of the current fitness program are not yet stored on the device. It
 * takes the current program id, finds that program among all programs, and flattens its exercises
 * into one list of stages. It then collects media URLs by stage type. Videos are checked against
 * the video download manager and images against the resource manager. Only the uncached URLs are
 * returned, together with their combined count.
 */
package com.fensanix.kegel.feature.fitness.main.domain.usecase

import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetAllFitnessProgramListUseCase
import com.fensanix.kegel.feature.fitness.common.domain.usecase.GetCurrentFitnessProgramUseCase
import com.fensanix.kegel.feature.fitness.common.model.ExerciseStage
import com.fensanix.kegel.feature.fitness.common.model.FitnessProgram
import com.fensanix.kegel.feature.fitness.main.domain.model.FitnessLoadData
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.VideoDownloadManager

class GetFitnessLoadDataUseCase(
    private val getCurrentProgramUseCase: GetCurrentFitnessProgramUseCase,
    private val getAllFitnessProgramListUseCase: GetAllFitnessProgramListUseCase,
    private val resourceManager: ResourceManager,
    private val videoDownloadManager: VideoDownloadManager
) {
    suspend operator fun invoke(): FitnessLoadData {
        val exerciseStageList = getCurrentProgramExerciseStageList()

        // Duplicates are removed only within each stage type, so a URL shared by, say, an Exercise
        // and a Tutorial appears twice in videoUrlList and is counted twice.
        val videoMoveList = transformListAndDistinct<ExerciseStage.Exercise, String>(
            list = exerciseStageList,
            transform = { it.mediaUrl }
        )
        val videoTutorialList = transformListAndDistinct<ExerciseStage.Tutorial, String>(
            list = exerciseStageList,
            transform = { it.mediaUrl }
        )
        val videoRestList = transformListAndDistinct<ExerciseStage.Rest, String>(
            list = exerciseStageList,
            transform = { it.mediaUrl }
        )
        val videoChangeSetList = transformListAndDistinct<ExerciseStage.RestSwitch, String>(
            list = exerciseStageList,
            transform = { it.mediaUrl }
        )

        // Images come only from Exercise stages, using their exercise image URL rather than their
        // media URL.
        val imageExerciseList = transformListAndDistinct<ExerciseStage.Exercise, String>(
            list = exerciseStageList,
            transform = { it.exerciseImageUrl }
        )

        // Order is kept as moves, tutorials, rests, then set changes, and the not-loaded list
        // keeps that order.
        val videoUrlList: MutableList<String> = mutableListOf<String>().apply {
            addAll(videoMoveList)
            addAll(videoTutorialList)
            addAll(videoRestList)
            addAll(videoChangeSetList)
        }
        val videoLoadNotLoadedUrlList = getNotLoadedVideoUrlList(videoUrlList)
        val imageUrlList = getNotLoadedImageUrlList(imageExerciseList)
        // Example: 3 uncached videos and 2 uncached images give totalAmountToLoad 5.
        return FitnessLoadData(
            videoUrlList = videoLoadNotLoadedUrlList,
            imageUrlList = imageUrlList,
            totalAmountToLoad = videoLoadNotLoadedUrlList.size + imageUrlList.size
        )
    }

    private suspend fun getCurrentProgramExerciseStageList(): List<ExerciseStage> {
        val currentProgramId: Int = getCurrentProgramUseCase()
        val programList: List<FitnessProgram> = getAllFitnessProgramListUseCase()
        // first throws NoSuchElementException when no program has the current id, including when
        // the program list is empty.
        return programList.first { it.id == currentProgramId }
            .exercises
            .flatMap { it.stages }
    }

    /**
     * Reified lets filterIsInstance check the stage subtype at runtime; distinct keeps the first
     * occurrence of each value in stage order.
     */
    private inline fun <reified Type : ExerciseStage, R> transformListAndDistinct(
        list: List<ExerciseStage>,
        transform: (Type) -> R
    ): List<R> {
        return list.filterIsInstance<Type>()
            .map { transform(it) }
            .distinct()
    }

    private suspend fun getNotLoadedVideoUrlList(videoUrlList: List<String>): List<String> {
        val imageLoadNotLoadedUrlList = mutableListOf<String>()
        videoUrlList.forEach { url ->
            val isVideoCached = videoDownloadManager.getVideoUri(
                url.toUrlFileName()
            )
            // A null URI is treated as not yet downloaded.
            if (isVideoCached == null) {
                imageLoadNotLoadedUrlList.add(url)
            }
        }
        return imageLoadNotLoadedUrlList
    }

    private suspend fun getNotLoadedImageUrlList(imageUrlList: List<String>): List<String> {
        val imageLoadNotLoadedUrlList = mutableListOf<String>()
        imageUrlList.forEach { url ->
            val isImageCached: Boolean = resourceManager.isImageCached(url)
            if (isImageCached.not()) {
                imageLoadNotLoadedUrlList.add(url)
            }
        }
        return imageLoadNotLoadedUrlList
    }
}
