/*
 * Keeps per-category checklist story progress and a checklist video map in Storage, and downloads
 * billing videos into the "video_assets" folder. Story methods read the stored set, add or replace
 * entries by category, and write the whole set back. fetchChecklistVideos reuses the stored map
 * unless it lacks a required file name, then asks the data source and stores any non-empty result.
 * Video keys are URLs whose values start empty and get filled in by setVideoAsSaved.
 */
package com.fensanix.kegel.framework.repository.checklist

import com.fensanix.kegel.core.files.framework.provider.FileProvider
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.feature.info.data.datasource.api.response.InfoVideoResponse
import com.fensanix.kegel.framework.di.DispatcherProvider
import com.fensanix.kegel.framework.mappers.VideoMapper
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.model.ChecklistStory
import com.fensanix.kegel.screens.trainingchecklist.ChecklistMediaCategory
import com.fensanix.kegel.screens.trainingchecklist.util.ChecklistMediaUtils
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class ChecklistRepositoryImpl(
    private val checklistDataSource: ChecklistDataSource,
    private val storage: Storage,
    private val fileProvider: FileProvider,
    private val videoMapper: VideoMapper,
    private val mediaUtils: ChecklistMediaUtils,
    private val dispatcherProvider: DispatcherProvider
) : ChecklistRepository {
    override suspend fun insert(story: ChecklistStory) {
        withContext(Dispatchers.IO) {
            // ChecklistStory is a data class, so the set compares whole values: a story with the
            // same category but a different lastShowedIndex is kept as a second entry rather than
            // replacing the first.
            val checklistStories = storage.checklistShowedStories?.toMutableSet()
            checklistStories?.let {
                it.add(story)
                storage.checklistShowedStories = checklistStories
            } ?: run {
                // When nothing has been stored yet, a new set is started holding only this story.
                storage.checklistShowedStories = setOf(story)
            }
        }
    }

    override suspend fun updateChecklistStory(checklistCategory: ChecklistMediaCategory, lastIndex: Int) {
        withContext(Dispatchers.IO) {
            // The list form allows replacing elements by index inside forEachIndexed; the size
            // never changes, so the iteration stays valid. With nothing stored, null is written
            // back.
            val checklistStories = storage.checklistShowedStories?.toMutableList()
            checklistStories?.forEachIndexed { index, checklistStory ->
                if (checklistStory.checklistCategory == checklistCategory) {
                    checklistStories[index] = checklistStory.copy(lastShowedIndex = lastIndex)
                }
            }
            // Converting back to a set collapses entries that became equal after the update.
            storage.checklistShowedStories = checklistStories?.toSet()
        }
    }

    override suspend fun getChecklistStoryType(checklistCategory: ChecklistMediaCategory): ChecklistStory? =
        withContext(Dispatchers.IO) {
            val checklistStories = storage.checklistShowedStories
            // Returns the first story with this category, or null when none exists or nothing is
            // stored.
            return@withContext checklistStories?.find { it.checklistCategory == checklistCategory}
        }

    override suspend fun getChecklistLastIndex(checklistCategory: ChecklistMediaCategory): Int =
        withContext(Dispatchers.IO) {
            val checklistStories = storage.checklistShowedStories
            val checklistStory = checklistStories?.find { it.checklistCategory == checklistCategory}
            // Defaults to 0 when the category has no stored story.
            return@withContext checklistStory?.lastShowedIndex ?: 0
        }

    override suspend fun fetchChecklistVideos(): Map<String, String> {
        var checklistVideos = withContext(dispatcherProvider.io) {
            storage.checklistVideos
        }
        if (isNeedFetchChecklistVideos(checklistVideos)) {
            val result = checklistDataSource.getChecklistVideos()
            // On failure an empty map is returned and storage is left untouched, so the next call
            // tries the fetch again.
            checklistVideos = if (result.isOk) {
                handleSuccessVideoResponse(result.value)
            } else {
                emptyMap()
            }
        }
        return checklistVideos.orEmpty()
    }

    private fun isNeedFetchChecklistVideos(checklistVideos: Map<String, String>?): Boolean {
        val checklistVidVideoNames = mediaUtils.getChecklistExerciseCategoryVideoData()
        // return true if no videos
        if (checklistVideos.isNullOrEmpty()) return true
        // get list of filenames
        val videoFileNames = checklistVideos.keys.map { it.toUrlFileName() }
        // The stored URLs are reduced to file names with toUrlFileName. If they give a.mp4 and
        // b.mp4 but a.mp4, b.mp4 and c.mp4 are required, this returns true and a refetch follows.
        return !videoFileNames.containsAll(checklistVidVideoNames)
    }

    private fun handleSuccessVideoResponse(response: InfoVideoResponse): Map<String, String> {
        // LinkedHashMap keeps the mapper's URL order, and the empty values mark videos not yet
        // saved locally.
        val videos: MutableMap<String, String> = LinkedHashMap()
        videoMapper.map(response).forEach { videoUrl: String ->
            videos[videoUrl] = ""
        }
        // An empty response is not persisted, so the previously stored map survives.
        if (videos.isNotEmpty()) {
            storage.checklistVideos = videos
        }
        return videos
    }

    override suspend fun fetchChecklistBillingVideos(billingName: String, fileName: String) {
        withContext(dispatcherProvider.io) {
            val persistentFolder = fileProvider.getFileFolder("video_assets")
            // Without the folder, nothing is checked or downloaded.
            if (persistentFolder == null) return@withContext
            val videoFile = fileProvider.getVideoFile(persistentFolder, fileName)
            // An existing file skips the network call entirely.
            if (!videoFile.exists()) {
                val result = checklistDataSource.getChecklistBillingVideos(billingName)
                if (result.isOk) {
                    saveVideoFile(result.value, fileName)
                }
            }
        }
    }

    override suspend fun setVideoAsSaved(videoName: String, videoUri: String) {
        // If no map is stored, the copy is null, the set call does nothing, and null is written
        // back.
        val checklistVideos = storage.checklistVideos?.toMutableMap()
        checklistVideos?.set(videoName, videoUri)
        storage.checklistVideos = checklistVideos
    }

    override fun saveVideoFile(response: ResponseBody?, fileName: String) {
        val persistentFolder = fileProvider.getFileFolder("video_assets")
        persistentFolder?.let {
            val videoFile = fileProvider.getVideoFile(persistentFolder, fileName)
            // download failures are swallowed
            runCatching {
                val inputStream = response?.byteStream()
                    ?: throw RuntimeException("failed to download: $response")
                inputStream.use { input ->
                    SentryFileOutputStream.Factory.create(FileOutputStream(videoFile), videoFile).use { outputStream ->
                        input.copyTo(outputStream)
                    }
                }
            }.onFailure { videoFile.delete() }
        }
    }

    override suspend fun saveChecklistVideos(values: Map<String, String>) {
        // Replaces the whole stored map rather than merging into it.
        storage.checklistVideos = values
    }

    override fun cheatMarkVideosAsOpened() {
    }

    override fun cheatUnmarkVideosAsOpened() {
    }

    private fun toggleChecklistVideosStatus(isWatched: Boolean) {
        // Builds one story per category with lastShowedIndex 100 when watched or 0 otherwise,
        // replacing all stored progress.
        storage.checklistShowedStories = ChecklistMediaCategory.entries.map { category ->
            ChecklistStory(
                checklistCategory = category,
                lastShowedIndex = if (isWatched) 100 else 0)
        }.toSet()
    }
}
