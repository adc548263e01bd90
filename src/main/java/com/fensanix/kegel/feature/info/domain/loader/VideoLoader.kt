/*
 * Resolves a video item to a local URI with its duration: it looks for a stored file under the
 * item's name first, and downloads from the item's URL only when none is found.
 */
package com.fensanix.kegel.feature.info.domain.loader

import com.fensanix.kegel.feature.info.domain.model.DownloadedVideoUriItem
import com.fensanix.kegel.feature.info.domain.model.VideoItem
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader

/***
 *  Loads video from the cache or internet if necessary
 * */
class VideoLoader(
    private val videoDownloadManager: VideoDownloadManager,
    private val storageMediaLoader: StorageMediaLoader,
) {
    suspend fun loadVideoIfNotDownloaded(item: VideoItem): DownloadedVideoUriItem? =
        videoDownloadManager
            .getVideoUri(item.videoName)
            ?.let { uri ->
                val duration = storageMediaLoader.getFileDurationOrNull(uri) ?: return null
                return DownloadedVideoUriItem(uri, duration)
            }
            ?: run {
                // A failed download ends the run block with null, which becomes the result.
                val uri =
                    videoDownloadManager.downloadVideo(item.videoUrl.value) ?: return@run null

                // A downloaded file without a readable duration also yields null.
                val duration = storageMediaLoader.getFileDurationOrNull(uri) ?: return@run null
                return DownloadedVideoUriItem(uri, duration)
            }
}
