/*
 * Declares video download and tracking: checking and recording saved videos by name, downloading
 * one or many URLs with optional completion callbacks, and exposing the current link, pending
 * links and ids.
 */
package com.fensanix.kegel.framework.managers

interface VideoDownloadManager {
    fun isVideoSaved(videoName: String): Boolean
    suspend fun getVideoUri(videoName: String): String?
    suspend fun saveDownloadStatus(videoName: String, videoUri: String)
    suspend fun downloadVideo(url: String): String?
    suspend fun downloadVideo(url: String, onFinish: suspend (String?) -> Unit)
    suspend fun downloadVideos(videoData: List<String>, onFinish: suspend (String?) -> Unit)
    fun cancelCurrentDownloads()
    var currentDownloadLink: String
    var downloadStackLinks: MutableSet<String>
    val downloadIds: Map<Int, String>
}
