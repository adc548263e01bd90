/*
 * Reports whether the video at an index of the repository's items is already saved, by passing
 * that item's videoName to VideoDownloadManager.isVideoSaved. The index must be a valid position
 * in repository.items.
 */
package com.fensanix.kegel.feature.info.domain.usecase

import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.fensanix.kegel.framework.managers.VideoDownloadManager

class IsVideoInfoDownloadedUseCase(
    private val videoDownloadManager: VideoDownloadManager,
    private val repository: InfoVideoRepository,
) {
    operator fun invoke(index: Int): Boolean {
        val item = repository.items[index]
        return videoDownloadManager.isVideoSaved(item.videoName)
    }
}
