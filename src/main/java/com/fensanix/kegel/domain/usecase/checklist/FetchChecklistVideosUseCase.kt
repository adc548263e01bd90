/*
 * Returns the map from checklist video URL to local file path, after first running the V1
 * story-video delete use case. It checks the stored map against the files in
 * video_assets/checklist_video. If the number of files differs from the number of non-empty stored
 * paths, it rebuilds the map by matching each URL's file name to a file, saves the new map to the
 * repository and returns it. Otherwise it returns the stored map as is.
 */
package com.fensanix.kegel.domain.usecase.checklist

import com.fensanix.kegel.core.checklist.domain.usecase.DeleteChecklistStoryVideoV1UseCase
import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.repository.checklist.ChecklistRepository
import java.io.File

class FetchChecklistVideosUseCase(
    private val repository: ChecklistRepository,
    private val deleteChecklistStoryVideoV1UseCase: DeleteChecklistStoryVideoV1UseCase,
    private val fileProvider: FileProvider
) {
    suspend operator fun invoke(): Map<String, String> {
        deleteChecklistStoryVideoV1UseCase.invoke()

        val checklistVideoData = repository.fetchChecklistVideos()
        val savedVideoFileList: List<File> = getSavedVideoFiles()

        // Rebuild the URL-to-path mapping when the files on disk don't match the stored paths
        return if (savedVideoFileList.size != checklistVideoData.values.filter { it != "" }.size) {
            associateSavedVideoFilesWithChecklistVideoData(
                checklistVideos = checklistVideoData,
                savedVideoFileList = savedVideoFileList
            )
        } else {
            checklistVideoData
        }
    }

    private fun getSavedVideoFiles(): List<File> {
        val folder = fileProvider.getFileFolder("video_assets/checklist_video")
        // listFiles gives null for a missing folder or a non-directory, and that becomes an empty
        // list.
        val files = folder?.listFiles()
        return files?.toList() ?: emptyList()
    }

    private suspend fun associateSavedVideoFilesWithChecklistVideoData(
        checklistVideos: Map<String, String>,
        savedVideoFileList: List<File>
    ): Map<String, String> {
        val assetVideoData = associateWithSavedVideoFiles(
            videoUrls = checklistVideos.keys.toList(),
            savedVideoFileList = savedVideoFileList
        )
        repository.saveChecklistVideos(assetVideoData)
        return assetVideoData
    }

    private fun associateWithSavedVideoFiles(
        videoUrls: List<String>,
        savedVideoFileList: List<File>
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()

        videoUrls.forEach { url ->
            val correspondingVideoFile =
                savedVideoFileList.firstOrNull { url.toUrlFileName() == it.name }
            // A URL with no matching file maps to an empty string, which the count in invoke
            // leaves out.
            val path = correspondingVideoFile?.path ?: ""
            result[url] = path
        }

        return result
    }
}
