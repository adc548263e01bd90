/*
 * Fetches the video list, then pairs each item's locally resolved URI with its media duration. A
 * failed fetch returns its Failure unchanged.
 */
package com.fensanix.kegel.feature.info.domain.usecase

import com.fensanix.kegel.feature.info.domain.model.VideoUriItem
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.fensanix.kegel.common.result.Failure
import com.fensanix.kegel.framework.managers.VideoDownloadManager
import com.fensanix.kegel.framework.managers.media.StorageMediaLoader
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse

class GetVideoInfoUseCase(
    private val repository: InfoVideoRepository,
    private val videoDownloadManager: VideoDownloadManager,
    private val storageMediaLoader: StorageMediaLoader,
) {

    suspend operator fun invoke(): Result<List<VideoUriItem>, Failure> {
        // The non-local return inside getOrElse exits invoke with the original Failure, so the
        // mapping below runs only on success.
        val videos = repository.getVideoInfo().getOrElse { return Err(it) }
        return Ok(
            videos.map { item ->
                val videoUri = videoDownloadManager.getVideoUri(item.videoName)
                // A null URI skips the storage lookup and yields a null duration, but the item is
                // still kept in the result.
                val duration = videoUri.getVideoDurationOrNull()
                VideoUriItem(videoUri, duration)
            }
        )
    }

    private suspend fun String?.getVideoDurationOrNull(): Long? =
        this?.let { uri -> storageMediaLoader.getFileDurationOrNull(uri) }
}
