/*
 * Works out which stretching media for the current program still has to be loaded. It reads the
 * current program id and finds that program in the full program list. It then gathers the video,
 * tutorial and image URLs of every stage, without duplicates. Videos with no local uri and images
 * that are not cached are kept, in their original order. The total it returns is the sum of both
 * remaining lists.
 */
package com.fensanix.kegel.stretching.main.domain.usecase

import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.managers.ResourceManager
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.stretching.main.domain.model.StretchingLoadData
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetAllStretchingProgramListUseCase
import com.fensanix.kegel.stretching.selectprogram.domain.usecase.GetCurrentProgramUseCase

class GetStretchingLoadDataUseCase(
    private val getCurrentProgramUseCase: GetCurrentProgramUseCase,
    private val getAllStretchingProgramListUseCase: GetAllStretchingProgramListUseCase,
    private val videoDownloadManager: VideoDownloadManager,
    private val resourceManager: ResourceManager,
) {

    suspend operator fun invoke(): StretchingLoadData {
        val currentProgramId = getCurrentProgramUseCase.invoke()
        // first throws NoSuchElementException if no program has the current id, so the caller gets
        // an exception rather than empty data.
        val program = getAllStretchingProgramListUseCase.invoke().first { it.id == currentProgramId }
        val stages = program.exercises.flatMap { it.stages }
        // Video and tutorial URLs share one list, so a URL used in both roles is checked only
        // once; for example, stages (v1, t1) and (v1, t2) give [v1, t1, t2].
        val videoUrlList = stages.flatMap { listOf(it.videoUrl, it.tutorialUrl) }.distinct()
        val imageUrlList = stages.map { it.exerciseImageUrl }.distinct()
        val notLoadedVideoUrlList = getNotLoadedVideoUrlList(videoUrlList)
        val notLoadedImageUrlList = getNotLoadedImageUrlList(imageUrlList)
        // The total counts only items still to load; for example, 2 missing videos and 1 missing
        // image give 3.
        return StretchingLoadData(
            notLoadedVideoUrlList, notLoadedImageUrlList,
            notLoadedVideoUrlList.size + notLoadedImageUrlList.size,
        )
    }

    // A video counts as not loaded when no local uri exists for its file name
    private suspend fun getNotLoadedVideoUrlList(videoUrlList: List<String>): List<String> {
        val result = ArrayList<String>()
        videoUrlList.forEach {
            val videoUri = videoDownloadManager.getVideoUri(it.toUrlFileName())
            if (videoUri == null) {
                result.add(it)
            }
        }
        return result
    }

    private suspend fun getNotLoadedImageUrlList(imageUrlList: List<String>): List<String> {
        val result = ArrayList<String>()
        imageUrlList.forEach {
            // Images are checked by their full URL, while videos are looked up by file name.
            if (!resourceManager.isImageCached(it)) {
                result.add(it)
            }
        }
        return result
    }
}
