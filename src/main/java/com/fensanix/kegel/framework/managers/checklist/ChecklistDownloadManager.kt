/*
 * Contract for fetching checklist story videos through the platform DownloadManager, recording
 * what was saved, checking saved files for corruption or presence, re-downloading, and cancelling
 * active downloads.
 */
package com.fensanix.kegel.framework.managers.checklist

import android.app.DownloadManager
import android.net.Uri

interface ChecklistDownloadManager {

    suspend fun downloadStoryData(videoData: List<String>)

    suspend fun saveDownloadStatus(videoName: String, videoUri: String)

    suspend fun redownloadFile(fileName: String)

    suspend fun isVideoFileCorrupted(fileUri: Uri): Boolean

    suspend fun isVideoSaved(videoName: String): Boolean

    fun cancelCurrentDownloads()

    val downloadManager: DownloadManager
}
